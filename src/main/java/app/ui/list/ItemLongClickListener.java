/*
 * Toggles the favourite flag on a long press in a PosterGridAdapter: a series in mode 0, a movie
 * in any other mode. The adapter's host supplies the fragment whose context reaches
 * AppContextHolder. A reload or refresh callback built from that host is handed to the favourite
 * setter.
 */
package app.ui.list;

import android.view.View;

import app.player.callbacks.CatalogRefreshCallback;
import app.player.callbacks.VodBrowseFragment;
import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CategoryModel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.series.SeriesFragment;
import ib.player.pages.series.SeriesReloadTask;
import core.version.ItemCallback;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * PosterGridAdapter passes 0 for series rows and 1 for movie rows.
     */
    public final int mode;
    public final PosterGridAdapter adapter;
    public final io.realm.O_2 item;

    public ItemLongClickListener(PosterGridAdapter adapter, io.realm.O_2 item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    public final boolean onLongClick(View v) {
        switch (this.mode) {
            case 0:
                PosterGridAdapter seriesAdapter = this.adapter;
                SeriesModel seriesModel = (SeriesModel) this.item;
                // A favourite is removed and anything else is added. The adapter's host must be a
                // com.bumptech.glide.f_2 whose q is a SeriesFragment.
                if (seriesModel.isIs_favorite()) {
                    com.bumptech.glide.f_2 seriesListAdapter = (com.bumptech.glide.f_2) seriesAdapter.host;
                    AppContextHolder.getInstance(((SeriesFragment) seriesListAdapter.q).getContext()).setSeriesFavorite(seriesModel.getName(), false, new SeriesReloadTask(seriesListAdapter, 0));
                } else {
                    com.bumptech.glide.f_2 seriesListAdapter2 = (com.bumptech.glide.f_2) seriesAdapter.host;
                    AppContextHolder.getInstance(((SeriesFragment) seriesListAdapter2.q).getContext()).setSeriesFavorite(seriesModel.getName(), true, new SeriesReloadTask(seriesListAdapter2, 1));
                }
                return true;
            default:
                // The movie branch needs the host to be an ItemCallback whose payload is a
                // VodBrowseFragment.
                PosterGridAdapter episodeAdapter = this.adapter;
                MovieModel movieModel = (MovieModel) this.item;
                // Removing a movie favourite always goes ahead. Adding one is skipped when the
                // fragment's selected category id is in ApiConstants.adultVodIds, yet the long
                // press is still consumed.
                if (movieModel.isIs_favorite()) {
                    ItemCallback episodeBrowseFragment = (ItemCallback) episodeAdapter.host;
                    AppContextHolder.getInstance(((VodBrowseFragment) episodeBrowseFragment.payload).getContext()).setMovieFavorite(movieModel.getName(), false, new CatalogRefreshCallback(episodeBrowseFragment, 0));
                } else {
                    ItemCallback episodeBrowseFragment2 = (ItemCallback) episodeAdapter.host;
                    // getClass() only dereferences the host here, so a null host throws a
                    // NullPointerException before the category lookup.
                    episodeBrowseFragment2.getClass();
                    if (!ApiConstants.adultVodIds.contains(((CategoryModel) ((VodBrowseFragment) episodeBrowseFragment2.payload).categories.get(((VodBrowseFragment) episodeBrowseFragment2.payload).selectedCategory)).getId())) {
                        AppContextHolder.getInstance(((VodBrowseFragment) episodeBrowseFragment2.payload).getContext()).setMovieFavorite(movieModel.getName(), true, new CatalogRefreshCallback(episodeBrowseFragment2, 1));
                    }
                }
                // Both branches return true, so the long press never falls through to a click.
                return true;
        }
    }
}
