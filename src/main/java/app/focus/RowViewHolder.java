/*
 * Holds one category row's views. RowAdapter.onCreateViewHolder fills gridView and emptyView right
 * after construction.
 */
package app.focus;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ib.player.base.view.LiveHorizontalGridView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RowViewHolder extends ViewHolder {
    public LiveHorizontalGridView gridView;
    public ConstraintLayout emptyView;

    public RowViewHolder(View view) {
        super(view);
    }
}
