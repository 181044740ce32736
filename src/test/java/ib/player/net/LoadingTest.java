/*
 * Tests loading a playlist or panel account into the app's lists and its Realm store, using a
 * local HTTP server started once for the class. LoadingActivity extends the shared loading base
 * with empty screen hooks, except onLoadingChanged, which stores the outcome in the Boolean
 * loaded. waitFor pumps the main looper until that field is set. Before each test, setUp drops the
 * cached AppContextHolder, and startActivity empties the channel, movie, series and episode
 * tables, so counts reflect only the current load. Each test then drives one entry point
 * (ApiClient, PlaylistLoader with ContentLoadCallback, openPlaylistItem or openSavedPlaylist) and
 * checks the stored categories and rows.
 */
package ib.player.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.preference.PreferenceManager;

import app.net.ApiClient;

import ib.player.app.MyApp;
import ib.player.base.BasePlayerActivity;
import ib.player.base.ContentLoadCallback;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.AppInfoModel;
import ib.player.models.CategoryModel;
import ib.player.models.DataRequestBody;
import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import playlist.PlaylistEntry;

import server.StubServer;

import t4.PlaylistLoader;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    /**
     * Base URL returned by StubServer.start, set once in startServer; tests build request URLs by
     * appending a path to it.
     */
    private static String server;

    /** The loading screens' common part, with the screen hooks recording the outcome. */
    public static class LoadingActivity extends BasePlayerActivity {
        /**
         * Null means no outcome has arrived yet, which is what waitFor polls for; true and false
         * are the results handed to onLoadingChanged.
         */
        Boolean loaded;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is already in place while the base
            // class creates the activity.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onAppInfoLoaded(AppInfoModel appInfo) {
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onContentLoaded() {
        }

        @Override
        public void onLoadFinished() {
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            // The only hook that records anything: the last value passed stays here, so a caller
            // that waits twice must reset it to null in between.
            loaded = loading;
        }

        @Override
        public void submitRequest(DataRequestBody req) {
        }
    }

    @BeforeClass
    public static void startServer() {
        // One server for all tests; each test picks its account through the username and password
        // in the URL.
        server = StubServer.start();
    }

    @Before
    public void setUp() {
        // The static cached instance would otherwise outlive the previous test's activity, so it
        // is cleared before each test.
        AppContextHolder.cachedInstance = null;
    }

    private LoadingActivity startActivity() {
        // Robolectric's setup() takes the activity through create, start and resume before it is
        // returned.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Runs synchronously, so the four tables are empty before the test loads anything and the
        // later count comparisons see only this test's rows.
        activity.realm.executeTransaction(realm -> {
            realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
            realm.where(MovieModel.class).findAll().deleteAllFromRealm();
            realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
            realm.where(EpisodeModel.class).findAll().deleteAllFromRealm();
        });
        return activity;
    }

    private static void waitFor(LoadingActivity activity) throws InterruptedException {
        // At most 300 rounds of 50 ms, about 15 seconds: each round runs what was posted to the
        // main looper, and the sleep gives background loading threads time to post their results.
        for (int i = 0; i < 300 && activity.loaded == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull("the playlist did not finish loading", activity.loaded);
    }

    private static List<String> ids(List<CategoryModel> categories) {
        List<String> ids = new ArrayList<>();
        for (CategoryModel category : categories) {
            ids.add(category.getId());
        }
        return ids;
    }

    @Test
    public void categoryRequestsCarryTheChosenContentLanguage() throws Exception {
        // The holder for the application is created before the preference is written and the API
        // service is built.
        AppContextHolder.getInstance(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the language is stored before the request below is
        // made.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("vod_language", "fr").commit();
        List<CategoryModel> french = ApiClient.createApiService(server + "/").getVodCategories("demo", "demo123").execute().body();
        // With "fr" only category 13 comes back; with "all" the same request returns 4 categories.
        assertEquals(List.of("13"), ids(french));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("vod_language", "all").commit();
        List<CategoryModel> all = ApiClient.createApiService(server + "/").getVodCategories("demo", "demo123").execute().body();
        assertEquals(4, all.size());
        List<EPGChannel> live = ApiClient.createApiService(server + "/").getLiveStreams("demo", "demo123").execute().body();
        assertFalse(live.isEmpty());
    }

    @Test
    public void anM3uListIsDownloadedParsedAndStoredAsChannelsMoviesAndSeries() throws Exception {
        LoadingActivity activity = startActivity();
        // An m3u_plus URL with guest credentials, which the loader downloads as a plain M3U list.
        String url = server + "/get.php?username=guest&password=guest123&type=m3u_plus";
        activity.sourceUrl = url;
        // doInBackground is called directly, so the download and parse run on the test thread with
        // no task scheduling.
        List<PlaylistEntry> entries = (List<PlaylistEntry>) new PlaylistLoader(url, activity).doInBackground();
        assertTrue(entries.size() > 10);
        assertNotNull(entries.get(0).url);

        // Hands the parsed entries on as the loader's result; storing them finishes
        // asynchronously, hence waitFor.
        new ContentLoadCallback(activity, 0).onResult(entries);
        waitFor(activity);

        assertTrue(activity.loaded);
        MyApp app = MyApp.getApp(activity);
        // Every parsed entry lands in exactly one of the three lists: live channels, movies or
        // series.
        assertEquals(entries.size(), app.liveChannels.size() + app.movies.size() + app.series.size());
        assertEquals(app.liveChannels.size(), activity.realm.where(EPGChannel.class).count());
        assertEquals(app.movies.size(), activity.realm.where(MovieModel.class).count());
        // Series entries are compared with the EpisodeModel count, so each one is stored as an
        // episode row, and the series rows are grouped by name.
        assertEquals(app.series.size(), activity.realm.where(EpisodeModel.class).count());
        SeriesModel series = activity.realm.where(SeriesModel.class).equalTo("name", "Deep Blue Planet").findFirst();
        assertNotNull(series);
        assertEquals(2, activity.repository.getLocalSeasons("Deep Blue Planet").size());
        List<String> liveGroups = ids(activity.repository.getLiveCategories());
        // The four fixed categories come first, ahead of the playlist's own groups such as "News".
        assertEquals(List.of("resume_id", "all_id", "fav_id", "lock_id"), liveGroups.subList(0, 4));
        assertTrue(liveGroups.contains("News"));
    }

    @Test
    public void aPanelAccountLoadsItsCategoriesAndStreamsKeepingFavourites() throws Exception {
        LoadingActivity activity = startActivity();
        // Sets the user id and a favourite before the load, so the final assertion shows the
        // favourite survives the reload.
        activity.repository.preferences.edit().putString("user_id", "demo").commit();
        activity.repository.setFavoriteChannels(List.of("Sport One"));
        activity.openPlaylistItem(server + "/get.php?username=demo&password=demo123&type=m3u_plus", 1, "Demo panel");
        waitFor(activity);

        assertTrue(activity.loaded);
        // The fixed four are followed by the panel's categories 1, 2, 3 and 9, in that order.
        assertEquals(List.of("resume_id", "all_id", "fav_id", "lock_id", "1", "2", "3", "9"), ids(activity.repository.getLiveCategories()));
        assertTrue(ids(activity.repository.getMovieCategories()).contains("11"));
        assertTrue(ids(activity.repository.getSeriesCategories()).contains("21"));
        assertTrue(activity.realm.where(EPGChannel.class).count() > 0);
        assertTrue(activity.realm.where(MovieModel.class).count() > 0);
        assertTrue(activity.realm.where(SeriesModel.class).count() > 0);
        assertEquals(List.of("Sport One"), activity.repository.getFavoriteChannels());
    }

    @Test
    public void aWrongPanelLoginReportsThePlaylistAsNotWorking() throws Exception {
        LoadingActivity activity = startActivity();
        // Same panel with a wrong password: the load must end with false, not leave loaded null.
        activity.openPlaylistItem(server + "/get.php?username=demo&password=wrong&type=m3u_plus", 1, "Demo panel");
        waitFor(activity);
        assertFalse(activity.loaded);
    }

    @Test
    public void theStartReopensThePlaylistAtTheSavedPositionOnlyOnceOneWasLoaded() throws Exception {
        LoadingActivity activity = startActivity();
        AppInfoModel.UrlModel good = new AppInfoModel.UrlModel();
        good.setName("Demo panel");
        good.setType("xtream");
        good.setUrl(server + "/get.php?username=demo&password=demo123&type=m3u_plus");
        AppInfoModel info = new AppInfoModel();
        info.setResult(List.of(good));
        // Stores app info with a single xtream entry, so position 0 refers to the good URL.
        activity.repository.saveAppInfo(info);
        activity.appInfo = info;
        activity.repository.preferences.edit().putInt("playlist_position", 0).putLong("last_playlist_date", 0L).commit();
        // With last_playlist_date 0 and no saved URL, there is nothing to reopen, so the call
        // returns false.
        assertFalse(activity.openSavedPlaylist());

        activity.repository.preferences.edit().putString("saved_playlist_url", server + "/get.php?username=demo&password=wrong&type=m3u_plus")
                .putString("saved_playlist_type", "xtream").commit();
        // The saved URL has the wrong password, so a false outcome proves this URL was used rather
        // than the entry at position 0.
        assertTrue(activity.openSavedPlaylist());
        waitFor(activity);
        assertFalse("before a first load the playlist saved by its URL opens", activity.loaded);

        // Reset, because waitFor stops at once on any non-null value left from the previous load.
        activity.loaded = null;
        // A non-zero date marks that a playlist was loaded once, so the position in the app info
        // is used instead and that load succeeds.
        activity.repository.preferences.edit().putLong("last_playlist_date", 1L).commit();
        assertTrue(activity.openSavedPlaylist());
        waitFor(activity);
        assertTrue("afterwards the playlist at the saved position opens", activity.loaded);
    }

    @Test
    public void theUsersOwnGroupsFollowTheFixedLiveCategories() throws Exception {
        LoadingActivity activity = startActivity();
        // A stored JSON array of one group name; the expected list places id 6000 after the fixed
        // four and before the panel's categories.
        activity.repository.preferences.edit().putString("custom_groupsdemo", "[\"Mine\"]").commit();
        activity.openPlaylistItem(server + "/get.php?username=demo&password=demo123&type=m3u_plus", 1, "Demo panel");
        waitFor(activity);
        assertEquals(List.of("resume_id", "all_id", "fav_id", "lock_id", "6000", "1", "2", "3", "9"),
                ids(activity.repository.getLiveCategories()));
    }

    @Test
    public void aDownloadThatBreaksOffOrNeverAnswersIsNotTakenForThePlaylist() throws Exception {
        LoadingActivity activity = startActivity();
        // A server that sends the start of a chunked reply, then drops the line.
        java.net.ServerSocket socket = new java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (java.net.Socket s = socket.accept()) {
                // Reads the request once, up to 4096 bytes, before replying.
                s.getInputStream().read(new byte[4096]);
                String part = "#EXTM3U\n#EXTINF:-1,News 24\nhttp://x/live/1.ts\n";
                // Sends the headers and one chunk but no closing zero-length chunk; leaving the
                // try block closes the socket mid-reply, and the partial three lines must not be
                // returned as a playlist.
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
                        + Integer.toHexString(part.length()) + "\r\n" + part + "\r\n").getBytes());
            } catch (java.io.IOException ignored) {
            }
        }).start();
        String url = "http://127.0.0.1:" + socket.getLocalPort() + "/get.php?username=a&password=b";
        assertTrue(((List<?>) new PlaylistLoader(url, activity).doInBackground()).isEmpty());
        // One that takes the connection and never answers: the load ends at the configured timeout.
        java.net.ServerSocket silent = new java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress());
        String stalled = "http://127.0.0.1:" + silent.getLocalPort() + "/get.php?username=c&password=d";
        // Runs the load on its own thread so the test can bound the wait; get throws
        // TimeoutException, failing the test, if the loader hangs past 90 seconds.
        java.util.concurrent.FutureTask<Object> load = new java.util.concurrent.FutureTask<>(() -> new PlaylistLoader(stalled, activity).doInBackground());
        new Thread(load).start();
        assertTrue(((List<?>) load.get(90, java.util.concurrent.TimeUnit.SECONDS)).isEmpty());
    }
}
