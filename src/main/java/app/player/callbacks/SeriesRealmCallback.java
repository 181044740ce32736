package app.player.callbacks;

import adapters.RealmListAdapter;
import functions.CompletionCallback;
import ib.player.base.BaseFragment;
import ib.player.pages.series.SeriesDetailFragment2;

import io.realm.RealmChangeListener;
import io.realm.T_2;

public final class SeriesRealmCallback implements RealmChangeListener {
   public final int kind;
   public final BaseFragment fragment;
   public final CompletionCallback callback;

   public SeriesRealmCallback(BaseFragment fragment, CompletionCallback callback, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onChange(Object result) {
      switch (this.kind) {
         case 0: {
            T_2 data = (T_2)result;
            RealmListAdapter adapter = ((VodBrowseFragment)this.fragment).adapter;
            if (adapter != null) {
               // Swap the adapter's data, moving the change listener when auto-updating
               if (adapter.autoUpdate) {
                  if (adapter.isDataValid()) {
                     adapter.removeDataListener(adapter.adapterData);
                  }
                  if (data != null) {
                     adapter.addDataListener(data);
                  }
               }
               adapter.adapterData = data;
               adapter.notifyDataSetChanged();
            }
            CompletionCallback callback = this.callback;
            if (callback != null) {
               callback.onComplete();
            }
            break;
         }
         default: {
            T_2 data = (T_2)result;
            RealmListAdapter adapter = ((SeriesDetailFragment2)this.fragment).adapter;
            if (adapter != null) {
               if (adapter.autoUpdate) {
                  if (adapter.isDataValid()) {
                     adapter.removeDataListener(adapter.adapterData);
                  }
                  if (data != null) {
                     adapter.addDataListener(data);
                  }
               }
               adapter.adapterData = data;
               adapter.notifyDataSetChanged();
            }
            CompletionCallback callback = this.callback;
            if (callback != null) {
               callback.onComplete();
            }
         }
      }

   }
}
