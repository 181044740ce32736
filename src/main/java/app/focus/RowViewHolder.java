package app.focus;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ib.player.base.view.LiveHorizontalGridView;

import v1.SeriesItemHolder;

public final class RowViewHolder extends SeriesItemHolder {
    public LiveHorizontalGridView gridView;
    public ConstraintLayout emptyView;

    public RowViewHolder(View view) {
        super(view);
    }
}
