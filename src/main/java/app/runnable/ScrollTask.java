package app.runnable;

import androidx.recyclerview.widget.RecyclerView;

import ib.player.pages.HomeFragment;
import app.focus.ModelBindCallback;
import app.focus.RowViewHolder;
import app.player.callbacks.VodBrowseFragment;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.series.SeriesFragment;

/**
 * Delayed step of the browse screens. Kind 1 focuses the remembered poster of a home row once
 * it is laid out (owner: the row's holder, payload: {column}). Kinds 2 and 3 load the preview of
 * the focused series or movie on the home screen, kind 4 the focused movie on the movie grid and
 * kind 16 the focused series on the series grid.
 */
public final class ScrollTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ScrollTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                RowViewHolder row = (RowViewHolder) this.owner;
                int column = ((int[]) this.payload)[0];
                RecyclerView.ViewHolder holder = row.gridView.findViewHolderForAdapterPosition(column);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                return;
            }
            case 2: {
                HomeFragment detail = (HomeFragment) this.owner;
                SeriesModel series = (SeriesModel) this.payload;
                detail.fetchSeriesInfo(series.getSeries_id(), new ModelBindCallback(detail, series, 0));
                return;
            }
            case 3: {
                HomeFragment detail = (HomeFragment) this.owner;
                MovieModel movie = (MovieModel) this.payload;
                detail.fetchMovieInfo(movie.getStream_id(), new ModelBindCallback(detail, movie, 1));
                return;
            }
            case 4: {
                VodBrowseFragment fragment = (VodBrowseFragment) this.owner;
                MovieModel movie = (MovieModel) this.payload;
                fragment.fetchMovieInfo(movie.getStream_id(), new ModelBindCallback(fragment, movie, 2));
                return;
            }
            default: {
                SeriesFragment fragment = (SeriesFragment) this.owner;
                SeriesModel series = (SeriesModel) this.payload;
                fragment.fetchSeriesDetails(series.getSeries_id(), new ModelBindCallback(fragment, series, 3));
                return;
            }
        }
    }
}
