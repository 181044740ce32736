/*
 * Three-argument callback for the season and episode lists, taking the item, its adapter position
 * and a flag: kind 0 handles seasons and any other value handles episodes. With the flag true it
 * acts on the item, loading a season's episodes into the episode adapter or playing an episode.
 * With it false it stores the position in seasonPos or episodePos and clears MainActivity's
 * isLoading. FocusRunnable reads these stored positions later to put focus back on the same row.
 */
package ib.player.pages.series;

import app.ui.list.EpisodeListAdapter;

import util.functional.TriFunction;

import ib.player.models.EpisodeModel;
import ib.player.models.Season;
import ib.player.pages.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class SelectionHandler implements TriFunction {
    public final SeriesDetailFragment fragment;
    public final int kind;

    public SelectionHandler(SeriesDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                Season season = (Season) first;
                Integer position = (Integer) second;
                boolean selected = ((Boolean) third).booleanValue();
                SeriesDetailFragment fragment = this.fragment;
                if (selected) {
                    // Builds one resume position per episode, in episode order, keyed by series
                    // name, season name and episode title joined with no separator, e.g. "Show",
                    // "Season 1" and "Pilot" give "ShowSeason 1Pilot".
                    ArrayList progresses = new ArrayList();
                    for (EpisodeModel episode : season.getEpisodeModels()) {
                        progresses.add(Integer.valueOf(fragment.getResumePosition(fragment.seriesModel.getName() + season.getName() + episode.getTitle())));
                    }
                    EpisodeListAdapter episodeAdapter = fragment.episodeAdapter;
                    List<EpisodeModel> episodeModels = season.getEpisodeModels();
                    season.getName();
                    int intValue = position.intValue();
                    // All three adapter fields are assigned before notifyDataSetChanged, so the
                    // redraw sees the new season's episodes and progress together.
                    episodeAdapter.episodes = episodeModels;
                    episodeAdapter.seasonNumber = intValue;
                    episodeAdapter.progresses = progresses;
                    episodeAdapter.notifyDataSetChanged();
                    fragment.selectSeason(season, position.intValue());
                } else {
                    // Stored for FocusRunnable kind 3, which indexes the seasons with this value.
                    fragment.seasonPos = position.intValue();
                    ((MainActivity) fragment.activity).isLoading = false;
                }
                return null;
            }
            default: {
                EpisodeModel episodeModel = (EpisodeModel) first;
                Integer position = (Integer) second;
                boolean selected = ((Boolean) third).booleanValue();
                SeriesDetailFragment fragment = this.fragment;
                if (selected) {
                    fragment.playEpisode(position.intValue(), episodeModel);
                } else {
                    ((MainActivity) fragment.activity).isLoading = false;
                    // Stored for FocusRunnable's default kind, which refocuses this row.
                    fragment.episodePos = position.intValue();
                }
                return null;
            }
        }
    }
}
