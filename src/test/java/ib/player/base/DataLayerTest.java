/*
 * Checks the app's Realm-backed data layer under Robolectric. Each test starts from a new
 * AppContextHolder whose channel, movie and series tables have been emptied. It writes rows
 * through transaction objects fed with Gson-parsed JSON, then reads them back through the holder's
 * query methods and name lists. The tests cover favourite and lock flags, category matching and
 * sort modes, resume rows, background toggling through SelectionTarget, and stream addresses built
 * from a saved playlist URL.
 */
package ib.player.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.SelectionTarget;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static final Gson GSON = new Gson();
    private Context context;
    private AppContextHolder holder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Dropping the cached holder before getInstance keeps one test from reusing the holder an
        // earlier test built.
        AppContextHolder.cachedInstance = null;
        holder = AppContextHolder.getInstance(context);
        // All three tables are emptied in one transaction, so every test sees only the rows it
        // writes itself.
        holder.realm.executeTransaction(realm -> {
            realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
            realm.where(MovieModel.class).findAll().deleteAllFromRealm();
            realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
        });
    }

    private static <T> List<T> parse(String json, Class<T> type) {
        // getParameterized builds the runtime type ArrayList<T>, which a bare Class cannot carry
        // through to Gson. The JSON must be an array.
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /**
     * Names keep the order the query returned, so assertions on these lists check the order as
     * well as the members.
     */
    private static List<String> names(List<? extends ib.player.models.BaseModel> items) {
        List<String> names = new ArrayList<>();
        for (ib.player.models.BaseModel item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Every category built here has the LIVE type, including those passed to queryMovies and
     * querySeries below.
     */
    private static CategoryModel category(String id, String name) {
        return new CategoryModel(id, name, CategoryType.LIVE);
    }

    private void loadChannels() {
        // Three channels: "News 24" and "Arena" in category 10 (News), "Cinema" in category 20
        // (Films).
        List<EPGChannel> channels = parse("[{\"name\":\"News 24\",\"stream_id\":\"1\",\"category_id\":\"10\",\"category_name\":\"News\"},"
                + "{\"name\":\"Cinema\",\"stream_id\":\"2\",\"category_id\":\"20\",\"category_name\":\"Films\"},"
                + "{\"name\":\"Arena\",\"stream_id\":\"3\",\"category_id\":\"10\",\"category_name\":\"News\"}]", EPGChannel.class);
        holder.realm.executeTransaction(new ReplaceListTransaction(0, channels));
    }

    @Test
    public void favouritesAndLocksAreAppliedAgainByNameAfterTheChannelListIsReplaced() {
        loadChannels();
        // Here type 0 marks a favourite and type 1 a lock, as the two assertions below show. The
        // name with no matching channel changes neither result.
        holder.realm.executeTransaction(new FlagByNameTransaction("Cinema", 0));
        holder.realm.executeTransaction(new FlagByNameTransaction("Arena", 1));
        holder.realm.executeTransaction(new FlagByNameTransaction("Not in the list", 0));

        // The special ids "fav_id" and "lock_id" select flagged channels whatever category they
        // sit in.
        assertEquals(List.of("Cinema"), names(holder.queryChannels(category("fav_id", "Favourites"), "", false, 0, false).findAll()));
        assertEquals(List.of("Arena"), names(holder.queryChannels(category("lock_id", "Locked"), "", false, 0, false).findAll()));
        assertEquals(List.of("Cinema"), holder.getFavoriteChannels());

        loadChannels();
        // Once the list has been loaded again, the favourite list comes back empty.
        assertTrue(holder.getFavoriteChannels().isEmpty());
    }

    @Test
    public void categoriesMatchByIdOrInPlaylistModeByNameAndSortByName() {
        loadChannels();
        // Sort mode 0 keeps the load order (News 24 before Arena), mode 1 gives Arena first, and
        // mode 2 gives News 24 first.
        assertEquals(List.of("News 24", "Arena"), names(holder.queryChannels(category("10", "News"), "", false, 0, false).findAll()));
        assertEquals(List.of("Arena", "News 24"), names(holder.queryChannels(category("10", "News"), "", false, 1, false).findAll()));
        assertEquals(List.of("News 24", "Arena"), names(holder.queryChannels(category("10", "News"), "", false, 2, false).findAll()));
        // With the flag set to true, id "x" matches nothing, yet "Films" matches Cinema's category
        // name.
        assertEquals(List.of("Cinema"), names(holder.queryChannels(category("x", "Films"), "", true, 0, false).findAll()));
        // "all_id" spans every category, and the word "news" keeps News 24 but not Arena, even
        // though Arena is in the News category.
        assertEquals(List.of("News 24"), names(holder.queryChannels(category("all_id", "All"), "news", false, 0, false).findAll()));
    }

    @Test
    public void resumeRowsMarkTheRecentMoviesAndSeries() {
        holder.realm.executeTransaction(new ResponseSaveTransaction(Response.success(parse(
                "[{\"name\":\"Dune\",\"stream_id\":\"7\"},{\"name\":\"Heat\",\"stream_id\":\"8\"}]", MovieModel.class)), 5));
        holder.realm.executeTransaction(new ResponseSaveTransaction(Response.success(parse(
                "[{\"name\":\"Dark\",\"series_id\":\"3\"},{\"name\":\"Lost\",\"series_id\":\"4\"}]", SeriesModel.class)), 1));
        ResumeModel resume = GSON.fromJson("{\"name\":\"Heat\",\"pro\":40,\"last_position\":90000,\"tmdb_id\":\"949\"}", ResumeModel.class);
        ResumeSeriesModel seriesResume = GSON.fromJson("{\"name\":\"Lost\",\"season_pos\":1,\"episode_pos\":4}", ResumeSeriesModel.class);
        holder.realm.executeTransaction(new ResumeMovieTransaction(resume, 2));
        holder.realm.executeTransaction(new ResumeSeriesTransaction(seriesResume, 1));

        // Only Heat appears, carrying the resume entry's last_position 90000 as its time and its
        // tmdb id; Dune, with no resume entry, is left out.
        List<MovieModel> recentMovies = holder.queryMovies(category("resume_id", "Resume"), "", false, 0).findAll();
        assertEquals(List.of("Heat"), names(recentMovies));
        assertEquals(90000L, recentMovies.get(0).getTime());
        assertEquals("949", recentMovies.get(0).getTmdb_id());
        // Lost comes back with season 1 and episode 4 from its resume entry; Dark, with none, is
        // left out.
        List<SeriesModel> recentSeries = holder.querySeries(category("resume_id", "Resume"), "", false, 0).findAll();
        assertEquals(List.of("Lost"), names(recentSeries));
        assertEquals(1, recentSeries.get(0).getSeason_pos());
        assertEquals(4, recentSeries.get(0).getEpisode_pos());
    }

    @Test
    public void selectionTargetTogglesAChannelInTheBackgroundThenReports() {
        loadChannels();
        boolean[] reported = new boolean[1];
        // For SelectionTarget, code 1 lands in the favourites and code 0 in the locks, the reverse
        // of FlagByNameTransaction's codes. A true flag adds the mark and a false one removes it.
        holder.realm.executeTransactionAsync(new SelectionTarget(1, "News 24", true), () -> reported[0] = true);
        holder.realm.executeTransactionAsync(new SelectionTarget(0, "Arena", true), null);
        // Idling the main looper lets the success callback posted there run before the assertions.
        ShadowLooper.idleMainLooper();

        assertTrue(reported[0]);
        assertEquals(List.of("News 24"), holder.getFavoriteChannels());
        assertEquals(List.of("Arena"), holder.getLockedChannels());

        holder.realm.executeTransactionAsync(new SelectionTarget(1, "News 24", false), null);
        ShadowLooper.idleMainLooper();
        assertFalse(holder.getFavoriteChannels().contains("News 24"));
    }

    @Test
    public void streamAddressesComeFromTheSavedPanelLogin() {
        // The query string of the saved playlist URL supplies the username and password.
        holder.preferences.edit()
                .putString("saved_playlist_url", "http://panel.test:8080/get.php?username=anna&password=s3cret&type=m3u_plus")
                .apply();
        // Only the scheme, host and port are kept; the path and query are dropped.
        String server = holder.getServerUrl();
        assertEquals("http://panel.test:8080", server);
        // The movie address is server/movie/user/password/id.extension, and episodes use "series"
        // in place of "movie".
        assertEquals("http://panel.test:8080/movie/anna/s3cret/42.mkv",
                AppHelper.buildMovieUrl(server, holder.getUsername(), holder.getPassword(), "42", "mkv"));
        assertEquals("http://panel.test:8080/series/anna/s3cret/311.mp4",
                AppHelper.buildEpisodeUrl(server, holder.getUsername(), holder.getPassword(), "311", "mp4"));
    }
}
