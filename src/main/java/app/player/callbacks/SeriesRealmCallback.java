/*
 * Pushes new Realm query results into a poster grid adapter and then runs an optional follow-up
 * Action. Kind 0 updates the movie adapter of a VodBrowseFragment, and any other kind updates the
 * episode adapter of a SeriesFragment. The fragment must match the kind, or the cast fails.
 */
package app.player.callbacks;

import app.functions.Action;
import app.ui.list.PosterGridAdapter;
import ib.player.base.BaseFragment;
import ib.player.pages.series.SeriesFragment;

import io.realm.RealmChangeListener;
import io.realm.T_2;

public final class SeriesRealmCallback implements RealmChangeListener {
   public final int kind;
   public final BaseFragment fragment;
   public final Action callback;

   public SeriesRealmCallback(BaseFragment fragment, Action callback, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onChange(Object result) {
      switch (this.kind) {
         case 0: {
            T_2 data = (T_2)result;
            PosterGridAdapter adapter = ((VodBrowseFragment)this.fragment).movieAdapter;
            // A fragment with no adapter yet skips the swap but still runs the callback below.
            if (adapter != null) {
               // Swap the adapter's data, moving the change listener when auto-updating
               if (adapter.autoUpdate) {
                  // The listener leaves the old data only while that data is still valid and joins
                  // the new data only when it is not null, so an auto-updating adapter watches
                  // just the results it shows.
                  if (adapter.isDataValid()) {
                     adapter.removeListener(adapter.data);
                  }
                  if (data != null) {
                     adapter.addListener(data);
                  }
               }
               adapter.data = data;
               // The whole grid is redrawn, and null data is stored as given.
               adapter.notifyDataSetChanged();
            }
            Action callback = this.callback;
            if (callback != null) {
               // The action runs after the adapter holds the new results, so it sees them.
               callback.execute();
            }
            break;
         }
         default: {
            T_2 data = (T_2)result;
            PosterGridAdapter adapter = ((SeriesFragment)this.fragment).episodeAdapter;
            if (adapter != null) {
               if (adapter.autoUpdate) {
                  if (adapter.isDataValid()) {
                     adapter.removeListener(adapter.data);
                  }
                  if (data != null) {
                     adapter.addListener(data);
                  }
               }
               adapter.data = data;
               adapter.notifyDataSetChanged();
            }
            Action callback = this.callback;
            if (callback != null) {
               callback.execute();
            }
         }
      }

   }
}
