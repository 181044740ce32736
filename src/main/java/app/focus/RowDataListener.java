/*
 * Receives changed query results for one row and pushes them into that row's existing
 * PosterAdapter. RowAdapter picks the kind (0 movies, 1 series, anything else channels), but all
 * three branches run identical steps.
 */
package app.focus;

import android.view.View;

import ib.player.base.view.LiveHorizontalGridView;

import io.realm.RealmChangeListener;
import io.realm.T_2;

public final class RowDataListener implements RealmChangeListener<Object> {
    public final int kind;
    public final RowViewHolder holder;

    public RowDataListener(RowViewHolder rowViewHolder, int i) {
        this.kind = i;
        this.holder = rowViewHolder;
    }

    @Override
    public final void onChange(Object value) {
        int i = this.kind;
        T_2 results = (T_2) value;
        switch (i) {
            case 0: {
                RowViewHolder rowViewHolder = this.holder;
                LiveHorizontalGridView liveHorizontalGridView = rowViewHolder.gridView;
                View view = rowViewHolder.emptyView;
                // Relies on onBindViewHolder having set a PosterAdapter on the grid before the
                // listener was registered; any other adapter type fails this cast.
                PosterAdapter posterAdapter = (PosterAdapter) liveHorizontalGridView.getAdapter();
                posterAdapter.items = results;
                // Items are replaced and refreshed before the visibility check, so the grid holds
                // the new data even while it is hidden.
                posterAdapter.notifyDataSetChanged();
                // Empty results set both the grid and emptyView to GONE (8); otherwise both become
                // VISIBLE (0), so the two views always share one visibility.
                if (results.isEmpty()) {
                    liveHorizontalGridView.setVisibility(8);
                    view.setVisibility(8);
                    return;
                }
                liveHorizontalGridView.setVisibility(0);
                view.setVisibility(0);
                return;
            }
            case 1: {
                RowViewHolder rowViewHolder = this.holder;
                LiveHorizontalGridView liveHorizontalGridView = rowViewHolder.gridView;
                View view = rowViewHolder.emptyView;
                PosterAdapter posterAdapter = (PosterAdapter) liveHorizontalGridView.getAdapter();
                posterAdapter.items = results;
                posterAdapter.notifyDataSetChanged();
                if (results.isEmpty()) {
                    liveHorizontalGridView.setVisibility(8);
                    view.setVisibility(8);
                    return;
                }
                liveHorizontalGridView.setVisibility(0);
                view.setVisibility(0);
                return;
            }
            default: {
                RowViewHolder rowViewHolder = this.holder;
                LiveHorizontalGridView liveHorizontalGridView = rowViewHolder.gridView;
                View view = rowViewHolder.emptyView;
                PosterAdapter posterAdapter = (PosterAdapter) liveHorizontalGridView.getAdapter();
                posterAdapter.items = results;
                posterAdapter.notifyDataSetChanged();
                if (results.isEmpty()) {
                    liveHorizontalGridView.setVisibility(8);
                    view.setVisibility(8);
                    return;
                }
                liveHorizontalGridView.setVisibility(0);
                view.setVisibility(0);
                return;
            }
        }
    }
}
