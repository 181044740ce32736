/*
 * Task whose onSuccess refreshes lists kept on the fragment's helper: kind 0 rebuilds the
 * recent-series list from stored SeriesModel records, and kinds 1 and above copy the favourite
 * series list from a fresh AppContextHolder instance. Each run replaces the helper's list as a
 * whole.
 */
package ib.player.pages.series;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;
import ib.player.models.ResumeSeriesModel;
import ib.player.models.SeriesModel;

import io.realm.RealmQuery;
import io.realm.T_2;
import io.realm.internal.s_2;
import io.realm.y_2;

import java.util.ArrayList;

public final class LoadRecentTask implements Task {
    public final SeriesDetailFragment fragment;
    public final int kind;

    public LoadRecentTask(SeriesDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0: {
                SeriesDetailFragment fragment = this.fragment;
                AppContextHolder holder = fragment.helper;
                // Two holders are in play: the fragment's helper receives the result, while the
                // instance from getInstance supplies the stored data.
                AppContextHolder instance = AppContextHolder.getInstance(fragment.j());
                ArrayList recentSeries = new ArrayList();
                RealmQuery query = ((y_2) instance.realm).G(SeriesModel.class);
                query.d("is_recent");
                T_2 results = query.f();
                s_2 iterator = new io.realm.r_2(results);
                // Each stored record is copied into a new ResumeSeriesModel holding only the name,
                // season position and episode position.
                while (iterator.hasNext()) {
                    SeriesModel seriesModel = (SeriesModel) iterator.next();
                    ResumeSeriesModel resumeSeriesModel = new ResumeSeriesModel();
                    resumeSeriesModel.setName(seriesModel.getName());
                    resumeSeriesModel.setSeason_pos(seriesModel.getSeason_pos());
                    resumeSeriesModel.setEpisode_pos(seriesModel.getEpisode_pos());
                    recentSeries.add(resumeSeriesModel);
                }
                // Replaces the helper's recent list outright; when nothing matches, it becomes an
                // empty list.
                holder.setRecentSeries(recentSeries);
                return;
            }
            case 1: {
                SeriesDetailFragment fragment = this.fragment;
                // Kind 1 and the default branch behave identically.
                fragment.helper.setFavoriteSeries(AppContextHolder.getInstance(fragment.j()).getFavoriteSeries());
                return;
            }
            default: {
                SeriesDetailFragment fragment = this.fragment;
                fragment.helper.setFavoriteSeries(AppContextHolder.getInstance(fragment.j()).getFavoriteSeries());
                return;
            }
        }
    }
}
