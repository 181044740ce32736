/*
 * Handles the result of a playlist load, plus follow-up actions chosen by a mode number. onResult
 * sorts each entry into live, movie or series by its URL and name and stores the three lists on
 * MyApp. It then shows the cached EPG channels if they are still fresh, or else starts a new
 * ItemLoader whose result goes to ListResultCallback and whose errors come back here with mode 5.
 * dispatch maps the mode to a single action on the owning BasePlayerActivity.
 */
package ib.player.base;

import android.widget.Toast;

import ib.player.app.MyApp;
import ib.player.models.EPGChannel;

import io.realm.T_2;

import java.util.ArrayList;
import java.util.List;

import playlist.PlaylistEntry;

import t4.ItemLoader;
import t4.ResultListener;

public final class ContentLoadCallback implements ResultListener {

    public final BasePlayerActivity owner;
    /**
     * Mode selects the branch in dispatch: 0 loads home, 1 turns loading on, 3 turns it off with
     * an error toast, and any other value, including 5, clears the lists.
     */
    public final int mode;

    public ContentLoadCallback(BasePlayerActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    // ------------------------------------------------------------------
    // onResult  —  sorts the loaded entries into live, movie and series lists
    // ------------------------------------------------------------------

    @Override
    public void onResult(final Object result) {
        final List objects = (List) result;

        // An empty result ends loading and shows the incorrect-user message; no list is stored on
        // MyApp.
        if (objects.isEmpty()) {
            owner.onLoadingChanged(false);
            Toast.makeText(owner.getApplicationContext(), owner.wordModels.getUser_incorrect(), Toast.LENGTH_SHORT).show();

        } else if (!owner.isDestroyed) {

            ArrayList liveChannels = new ArrayList();
            ArrayList movies = new ArrayList();
            ArrayList series = new ArrayList();

            for (PlaylistEntry epgChannel : (List<PlaylistEntry>) objects) {
                // An entry with a null or empty URL keeps category -1, matches no case below and
                // is dropped.
                int category = -1;
                final String playlistUrl = epgChannel.url;
                final String name = epgChannel.getName().toLowerCase();

                if (playlistUrl != null && !playlistUrl.isEmpty()) {
                    // The movie test runs first and also checks the lower-cased name, so a URL
                    // containing "series/" whose name contains "movie" or "vod" is filed as a
                    // movie.
                    if (playlistUrl.contains("movie/") || playlistUrl.contains("=movie") ||
                            playlistUrl.contains("==movie") || playlistUrl.contains("movies/") ||
                            playlistUrl.contains("vod/") || playlistUrl.contains("video/") ||
                            name.contains("vod") || name.contains("movie")) {
                        category = 1;
                    } else if (playlistUrl.contains("series/") || name.contains("series")) {
                        category = 2;
                    } else {
                        category = 0;
                    }
                }

                switch (category) {
                    case 0 -> liveChannels.add(epgChannel);
                    case 1 -> movies.add(epgChannel);
                    case 2 -> series.add(epgChannel);
                }
            }

            ((MyApp) owner.getApplicationContext()).liveChannels = liveChannels;
            ((MyApp) owner.getApplicationContext()).movies = movies;
            ((MyApp) owner.getApplicationContext()).series = series;

            // The favourite and locked names are read now and handed to the callback, so they can
            // be re-applied after the stored channels are replaced.
            final T_2 oldList = owner.realm.G(EPGChannel.class).f();
            final List favoriteNames = owner.repository.getFavoriteNames();
            final List lockedNames = owner.repository.getLockedNames();

            // Cached channels are reused only outside trial mode and while fresh. The interval
            // counts days: with lastUpdate 1000 and interval 1, the cache is used until 1000 +
            // 86400 = 87400 seconds.
            if (!oldList.isEmpty() && !owner.isTrialMode) {
                final long nowInSecs = System.currentTimeMillis() / 1000;
                if (nowInSecs <= owner.repository.getLastUpdate() + owner.repository.getUpdateInterval() * 86400L) {
                    if (!owner.isDestroyed) {
                        owner.showCategories(new ArrayList(oldList));
                    }
                    BasePlayerActivity.applyFlag(false);
                    return;
                }
            }

            ItemLoader oldRunning = owner.liveAdapter;
            // A loader that has not finished is flagged and cancelled, so at most one unfinished
            // loader is tied to owner.liveAdapter.
            if (oldRunning != null && !oldRunning.finished) {
                oldRunning.cancelled = true;
                oldRunning.cancel(true);
            }

            final ItemLoader newAdapter = new ItemLoader(owner, 0);
            owner.liveAdapter = newAdapter;

            // oldList travels with the callback so that it can compare sizes before writing
            // anything.
            newAdapter.resultCallback = new ListResultCallback(owner, oldList, favoriteNames, lockedNames, 0);

            // Errors return with mode 5, which dispatch sends to the default branch and
            // clearLists.
            newAdapter.errorCallback = new ContentLoadCallback(owner, 5);

            newAdapter.execute(null, null);

            BasePlayerActivity.applyFlag(false);
            return;
        }

        // Every path out of onResult ends with applyFlag(false), whether empty, destroyed, cached
        // or loading.
        BasePlayerActivity.applyFlag(false);
    }

    // ------------------------------------------------------------------
    // dispatch  —  runs the follow-up action selected by mode
    // ------------------------------------------------------------------

    public void dispatch() {
        switch (mode) {
            case 0:
                owner.loadHome();
                break;
            case 1:
                BasePlayerActivity.applyFlag(false);
                if (!owner.isDestroyed) {
                    owner.onLoadingChanged(true);
                }
                break;
            case 3:
                // The UI is touched only while the activity exists, but the flag is reset in both
                // cases.
                if (!owner.isDestroyed) {
                    owner.onLoadingChanged(false);
                    Toast.makeText(owner.getApplicationContext(), owner.wordModels.getUser_incorrect(), Toast.LENGTH_SHORT).show();
                }
                BasePlayerActivity.applyFlag(false);
                break;
            default:
                owner.clearLists();
                break;
        }
    }
}
