/*
 * Converts one of the application's playlist entry lists into display models as a background task,
 * choosing the list by mode: 0 for live channels, 1 for series episodes, any other value for
 * movies. Entries whose conversion returns null are skipped, and the models keep source order.
 */
package t4;

import android.content.Context;

import ib.player.app.MyApp;
import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.MovieModel;

import playlist.PlaylistEntry;

import java.util.ArrayList;

public final class ItemLoader extends TaskBase {
    public final int mode;

    public ItemLoader(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    private final void prepareChannels() {
    }

    private final void prepareEpisodes() {
    }

    private final void prepareMovies() {
    }

    @Override // t4.TaskBase
    public final Object doInBackground() {
        // count advances only for entries that converted, so numbers stay consecutive from 1;
        // three channels where the second fails to convert become "1" and "2".
        int count = 0;
        switch (this.mode) {
            case 0:
                // Each element of the application's list is cast to PlaylistEntry, so the list
                // must hold only that type.
                ArrayList channelItems = MyApp.getApp(this.context).liveChannels;
                ArrayList channels = new ArrayList();
                for (Object item : channelItems) {
                    EPGChannel epgChannel = EPGChannel.fromM3UItem((PlaylistEntry) item);
                    if (epgChannel != null) {
                        count++;
                        epgChannel.setNum(String.valueOf(count));
                        channels.add(epgChannel);
                    }
                }
                return channels;
            case 1:
                ArrayList episodeItems = MyApp.getApp(this.context).series;
                ArrayList episodes = new ArrayList();
                for (Object item : episodeItems) {
                    EpisodeModel episodeModel = EpisodeModel.fromM3UItem((PlaylistEntry) item);
                    if (episodeModel != null) {
                        // Episodes are collected without a number.
                        episodes.add(episodeModel);
                    }
                }
                return episodes;
            default:
                ArrayList movieItems = MyApp.getApp(this.context).movies;
                ArrayList movies = new ArrayList();
                for (Object item : movieItems) {
                    MovieModel movieModel = MovieModel.fromM3UItem((PlaylistEntry) item);
                    if (movieModel != null) {
                        count++;
                        // Movies are numbered like channels but take the int value rather than a
                        // string.
                        movieModel.setNum(count);
                        movies.add(movieModel);
                    }
                }
                return movies;
        }
    }

    @Override // t4.TaskBase
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
            case 1:
            default:
        }
    }
}
