/*
 * Exercises the movie section end to end through RemoteHost: browsing and sorting a category, the
 * details screen and its cast links, the TV and phone players, the resume category, the close
 * dialog on an older SDK, and a screen with no stored categories. Most tests start with
 * openMovies, whose keys dismiss activation, connect the first playlist and pick the menu's Movies
 * entry. The tests read fields of the fragments and activities directly, and the expected titles,
 * ids and URLs are the ones the test server returns for the demo account.
 */
package ib.player.pages.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import androidx.media3.common.Player;

import app.player.callbacks.CastFragment;
import app.player.callbacks.VodBrowseFragment;
import app.ui.search.SearchFragment;

import ib.player.host.RemoteHost;
import ib.player.models.CastModel;
import ib.player.models.CategoryModel;
import ib.player.models.MovieModel;
import ib.player.pages.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The movies section, driven with the remote against the stand-in server's Demo panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MoviesTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own host.
     */
    private final RemoteHost remote = new RemoteHost();

    /** From a new device to the main menu's Movies entry; the "All" category has the focus. */
    private VodBrowseFragment openMovies() throws Exception {
        remote.launch();
        // Cancel dismisses activation, CENTER DOWN CENTER connects the first playlist, LEFT opens
        // the menu and three DOWNs reach Movies.
        press("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT DOWN DOWN DOWN CENTER");
        return (VodBrowseFragment) ((MainActivity) remote.activity()).getCurrentFragment();
    }

    /**
     * Takes one space-separated key sequence and passes it to RemoteHost.pressKeys.
     */
    private void press(String keys) throws Exception {
        remote.pressKeys(keys);
    }

    /**
     * Reads the fragment's current movie list and casts each entry to MovieModel, so assertions
     * compare only names and their order.
     */
    private static List<String> names(VodBrowseFragment movies) {
        List<String> names = new ArrayList<>();
        for (Object movie : movies.movies) {
            names.add(((MovieModel) movie).getName());
        }
        return names;
    }

    @Test
    public void aCategoryListsItsMoviesInTheChosenSortOrder() throws Exception {
        VodBrowseFragment movies = openMovies();
        // From the focused All category, two DOWNs reach Action; selectedCategory then indexes the
        // categories list.
        press("DOWN DOWN CENTER");
        assertEquals("Action", ((CategoryModel) movies.categories.get(movies.selectedCategory)).getName());
        assertEquals(List.of("The Long Road", "Night Harbour"), names(movies));
        // The sort choice "A-Z" (the spinner's dropdown is a popup window that the remote host does not show).
        movies.binding.sortSpinner.setSelection(1);
        // Index 1 of the sort spinner is the A-Z order; settle runs the pending main-looper work
        // so the list and the grid reflect the new choice before they are read.
        remote.settle();
        // Under A-Z the two movies swap places, and the first one fills the name and description
        // header.
        assertEquals(List.of("Night Harbour", "The Long Road"), names(movies));
        assertEquals(2, movies.binding.rightGrid.getAdapter().getItemCount());
        assertEquals("Night Harbour", movies.binding.nameText.getText().toString());
        assertEquals("A harbour pilot uncovers a smuggling ring during one long night.", movies.binding.subtitleText.getText().toString());
    }

    @Test
    public void aMoviesDetailsShowItsInfoAndCastAndACastMembersFilmsOpenTheSearch() throws Exception {
        openMovies();
        // RIGHT moves from the category list to the grid's first movie, and CENTER opens its
        // details.
        press("RIGHT CENTER");
        CastFragment details = (CastFragment) ((MainActivity) remote.activity()).getCurrentFragment();
        assertEquals("The Long Road", details.binding.headerText.getText().toString());
        assertEquals("Two strangers cross a desert to deliver a letter that could stop a war.", details.binding.valueText.getText().toString());
        // Each binding field is checked by the value it shows: the genres, the release year, the
        // runtime and a credited name, in that order.
        assertEquals("Action, Adventure", details.binding.summaryText.getText().toString());
        assertEquals("2021", details.binding.durationText.getText().toString());
        // 1h 42m is 102 minutes, which matches the 6120000 ms duration the player reports in the
        // play test (102 × 60000).
        assertEquals("1h 42m", details.binding.timeText.getText().toString());
        assertEquals("Ana Ribeiro", details.binding.hintText.getText().toString());
        assertEquals(2, details.castList.size());
        assertEquals("Tom Vale", ((CastModel) details.castList.get(0)).getName());

        // DOWN moves into the cast row and CENTER opens the first cast member's credits activity,
        // which carries that person's id and the movie name as extras.
        press("DOWN CENTER");
        MovieCreditActivity credits = (MovieCreditActivity) remote.activity();
        assertEquals(9001, credits.getIntent().getIntExtra("person_id", 0));
        assertEquals("The Long Road", credits.getIntent().getStringExtra("name"));
        assertEquals("The Long Road", credits.titleText.getText().toString());
        // Choosing a film from the credits returns to MainActivity with a search for its title.
        press("RIGHT CENTER");
        SearchFragment search = (SearchFragment) ((MainActivity) remote.activity()).getCurrentFragment();
        assertEquals("The Long Road", search.getArguments().getString("search_key"));
    }

    @Test
    public void playStartsThePlayerOnTheMoviesUrlAndReachesReady() throws Exception {
        openMovies();
        // The second CENTER presses play on the details screen; the expected URL joins the server
        // address, the account's user name and password, and stream id 201.
        press("RIGHT CENTER CENTER");
        MoviePlayerActivity player = (MoviePlayerActivity) remote.activity();
        assertEquals("201", player.getIntent().getStringExtra("stream_id"));
        assertEquals("Action", player.getIntent().getStringExtra("category_name"));
        assertEquals(System.getProperty("ib.player.server") + "/movie/demo/demo123/201.mp4", player.streamUrl);
        // STATE_READY shows that the player fetched and prepared the file, not just that it was
        // given a URL.
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        assertEquals(6120000, player.player.getDuration());
    }

    @Test
    public void thePhonePlayerPlaysTheMovieThatCastFragmentNames() throws Exception {
        openMovies();
        // CastFragment's intent for a phone (the host is a television).
        android.content.Intent intent = new android.content.Intent(remote.activity(), MovieMobilePlayerActivity.class)
                .putExtra("name", "Night Harbour").putExtra("stream_id", "202").putExtra("category_name", "Action").putExtra("tmdb_id", "700102");
        // setup runs create, start and resume outside RemoteHost's key path, and the settle that
        // follows lets the player prepare.
        MovieMobilePlayerActivity player = org.robolectric.Robolectric.buildActivity(MovieMobilePlayerActivity.class, intent).setup().get();
        remote.settle();
        assertEquals(System.getProperty("ib.player.server") + "/movie/demo/demo123/202.mp4", player.streamUrl);
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
    }

    @Test
    public void leavingAfterTwoMinutesSavesTheResumePositionThatTheResumeCategoryLists() throws Exception {
        VodBrowseFragment movies = openMovies();
        press("RIGHT CENTER CENTER");
        MoviePlayerActivity player = (MoviePlayerActivity) remote.activity();
        // Moves the main looper's clock 150 s ahead, so playback passes the 120000 ms mark that
        // the next assertion requires, with 30 s to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        long position = player.player.getCurrentPosition();
        assertTrue(position > 120000);
        // BACK, CENTER on the question that follows, then BACK again closes the player and returns
        // to MainActivity.
        press("BACK CENTER BACK");
        assertTrue(remote.activity() instanceof MainActivity);
        // LEFT goes back to the categories and UP to the entry above All: the resume category,
        // whose id is resume_id.
        press("LEFT UP CENTER");
        assertEquals("resume_id", ((CategoryModel) movies.categories.get(movies.selectedCategory)).getId());
        assertEquals(List.of("The Long Road"), names(movies));
        // The stored time is at least the position read earlier, because playback kept running
        // until the player closed.
        assertTrue(((MovieModel) movies.movies.get(0)).getTime() >= position);
    }

    @Test
    public void theCloseButtonAsksToStopOnADeviceWithoutPictureInPicture() throws Exception {
        openMovies();
        press("RIGHT CENTER CENTER");
        MoviePlayerActivity player = (MoviePlayerActivity) remote.activity();
        // Android 7.1 (API 25): no picture-in-picture.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed only around the click so the exit handler sees a device without
        // picture-in-picture; the finally block restores it even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            player.findViewById(ib.player.R.id.movie_exit).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        remote.settle();
        // The null check comes first, so a missing dialog fails the assertion instead of throwing.
        assertTrue(player.exitDialog != null && player.exitDialog.getDialog().isShowing());
    }

    @Test
    public void withNoMovieCategoriesStoredTheMoviesScreenOpensEmpty() throws Exception {
        remote.launch();
        // Stops on the main screen before any section has opened, so the categories can be emptied
        // before Movies reads them.
        press("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER");
        // The panel's movie categories never came (their request failed): none are stored or shown.
        ib.player.base.helper.AppContextHolder.getInstance(remote.activity()).setVodCategories(new ArrayList<>());
        ib.player.app.MyApp.movieCategories = new ArrayList();
        // LEFT opens the menu and three DOWNs reach Movies, as in openMovies.
        press("LEFT DOWN DOWN DOWN CENTER");
        VodBrowseFragment movies = (VodBrowseFragment) ((MainActivity) remote.activity()).getCurrentFragment();
        assertEquals(0, movies.categories.size());
        // With no categories, the grid's adapter holds zero items.
        assertEquals(0, movies.binding.rightGrid.getAdapter().getItemCount());
    }
}
