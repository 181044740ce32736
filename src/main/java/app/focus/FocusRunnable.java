/*
 * Deferred work posted to a handler or view, with kind choosing the action: kinds 0 to 3 bring an
 * item of a list into view and give it focus, kind 4 sends an event to listeners, kind 5 forwards
 * a value to a relay's sink, and any other kind reports an acquired DRM session. target is the
 * object acted on, payload its data and position an index or code. The two constructors differ
 * only in the order of the position and payload arguments.
 */
package app.focus;

import util.StringUtils;
import app.drm.DrmEventDispatcher;
import app.drm.DrmSessionEventListener;
import app.events.EventRelay;
import app.player.callbacks.VodBrowseFragment;
import app.runnable.ScrollTask;
import app.ui.search.SearchFragment;
import app.util.ListenerEntry;
import app.util.ListenerEvent;

import android.util.Log;

import ib.player.base.view.LiveHorizontalGridView;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.pages.series.SeriesFragment;
import ib.player.pages.HomeFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int position;

    public FocusRunnable(Object target, int position, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    public FocusRunnable(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void run() {
        Object owner = this.target;
        Object data = this.payload;
        int pos = this.position;
        switch (this.kind) {
            case 0:
                HomeFragment detail = (HomeFragment) owner;
                int[] arr = (int[]) data;
                // The outer list is scrolled first, but a row that is not laid out yet has no view
                // holder, and then the task ends without touching the row.
                if (detail.content.recycler.getLayoutManager() != null) {
                    detail.content.recycler.getLayoutManager().scrollToPosition(pos);
                }
                RowViewHolder col = (RowViewHolder) detail.content.recycler.findViewHolderForAdapterPosition(pos);
                if (col != null) {
                    LiveHorizontalGridView row = col.gridView;
                    // arr[0] holds the saved column and is written back: when the row has no
                    // adapter or too few items, e.g. column 7 in a row of 5, it becomes 0, so the
                    // row scrolls to its start and ScrollTask gets 0.
                    if (row.getAdapter() == null || row.getAdapter().getItemCount() <= arr[0]) {
                        arr[0] = 0;
                    }
                    if (row.getLayoutManager() != null) {
                        row.getLayoutManager().scrollToPosition(arr[0]);
                    }
                    // The 100 ms delay lets the row lay out after scrolling before ScrollTask runs
                    // with the same array.
                    row.postDelayed(new ScrollTask(col, 1, arr), 100L);
                    return;
                }
                return;
            case 1:
                VodBrowseFragment detail2 = (VodBrowseFragment) owner;
                LiveVerticalGridView grid = (LiveVerticalGridView) data;
                RecyclerView.LayoutManager layoutManager = grid.getLayoutManager();
                // Kinds 1 to 3 share this pattern. A missing layout manager throws
                // NullPointerException here; an item not yet laid out only produces a debug log
                // with the fragment's focused column or row, and focus stays where it was.
                Objects.requireNonNull(layoutManager);
                layoutManager.scrollToPosition(pos);

                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(pos);

                if (holder != null) {
                    holder.itemView.requestFocus();
                } else {
                    Log.d("FocusState", StringUtils.newBuilder("ViewHolder for position ", pos, " not found in GridView ").append(detail2.focusedColumn).toString());
                }
               return;
            case 2:
                SearchFragment detail3 = (SearchFragment) owner;
                LiveHorizontalGridView grid2 = (LiveHorizontalGridView) data;
                RecyclerView.LayoutManager layoutManager2 = grid2.getLayoutManager();
                Objects.requireNonNull(layoutManager2);
                layoutManager2.scrollToPosition(pos);

                RecyclerView.ViewHolder holder2 = grid2.findViewHolderForAdapterPosition(pos);

                if (holder2 != null) {
                    holder2.itemView.requestFocus();
                } else {
                    Log.d("FocusState", StringUtils.newBuilder("ViewHolder for position ", pos, " not found in GridView ").append(detail3.lastFocusedRow).toString());
                }
                return;
            case 3:
                SeriesFragment detail4 = (SeriesFragment) owner;
                LiveVerticalGridView grid3 = (LiveVerticalGridView) data;
                RecyclerView.LayoutManager layoutManager3 = grid3.getLayoutManager();
                Objects.requireNonNull(layoutManager3);
                layoutManager3.scrollToPosition(pos);

                RecyclerView.ViewHolder holder3 = grid3.findViewHolderForAdapterPosition(pos);

                if (holder3 != null) {
                    holder3.itemView.requestFocus();
                } else {
                    Log.d("FocusState", StringUtils.newBuilder("ViewHolder for position ", pos, " not found in GridView ").append(detail4.focusedColumn).toString());
                }
                return;
            case 4:
                CopyOnWriteArraySet<ListenerEntry> listenerSnapshot = (CopyOnWriteArraySet) owner;
                ListenerEvent invoker = (ListenerEvent) data;
                // Iteration runs over the set's snapshot, so listeners added or removed during
                // invoke don't affect this pass. A position of -1 records no flag; each unreleased
                // entry is marked pending before its listener is invoked.
                for (ListenerEntry listenerHolder : listenerSnapshot) {
                    if (!listenerHolder.released) {
                        if (pos != -1) {
                            listenerHolder.flags.add(pos);
                        }
                        listenerHolder.pending = true;
                        invoker.invoke(listenerHolder.listener);
                    }
                }
                return;


            case 5:
                ((EventRelay) owner).sink.deliver(pos, data);
                return;

            default:
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) owner;
                ((DrmSessionEventListener) data).onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, pos);
                return;
        }
    }
}
