package app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.player.callbacks.CastFragment;
import app.player.ui.LiveTvFragment;

import com.google.gson.Gson;

import ib.player.base.helper.AppContextHolder;
import ib.player.host.RemoteHost;
import ib.player.models.EPGChannel;
import ib.player.pages.MainActivity;
import ib.player.pages.series.SeriesDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The search section, driven with the remote against the stand-in server's demo panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SearchFragmentTest {

    private static List<String> names(Object items) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object item : (List<?>) items) {
            names.add((String) item.getClass().getMethod("getName").invoke(item));
        }
        return names;
    }

    @Test
    public void aWordFindsTheChannelMovieAndSeriesButNoAdultOnesAndAResultOpens() throws Exception {
        RemoteHost remote = new RemoteHost();
        remote.launch();
        // Activation: Cancel; the demo panel: Connect; the menu's Search entry; its input.
        remote.pressKeys("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT UP CENTER DOWN");
        MainActivity main = (MainActivity) remote.activity();
        SearchFragment search = (SearchFragment) main.getCurrentFragment();
        remote.press("text harbour");
        // Each kind also has a "Harbour" title in an adult category: none of them is found.
        assertEquals(List.of("Harbour TV"), names(search.liveTvAdapter.items));
        assertEquals(List.of("Night Harbour"), names(search.movieAdapter.items));
        assertEquals(List.of("Harbour Lights"), names(search.seriesAdapter.items));

        remote.press("DOWN");
        remote.press("DOWN");
        remote.press("CENTER");
        assertTrue(main.getCurrentFragment() instanceof CastFragment);
        remote.press("BACK");
        remote.press("DOWN");
        remote.press("CENTER");
        assertTrue(main.getCurrentFragment() instanceof SeriesDetailFragment);
        remote.press("BACK");

        // Only the last word's results are listened to: a new Harbour channel leaves the rows of "sport" alone.
        remote.press("UP");
        remote.press("UP");
        remote.press("UP");
        remote.press("text sport");
        assertEquals(List.of("Sport One", "Sport Two"), names(search.liveTvAdapter.items));
        EPGChannel added = new Gson().fromJson("{\"name\": \"Harbour Two\", \"category_id\": \"1\", \"stream_id\": 109}", EPGChannel.class);
        AppContextHolder.getInstance(main).realm.B(realm -> realm.F(List.of(added)));
        remote.settle();
        assertEquals(List.of("Sport One", "Sport Two"), names(search.liveTvAdapter.items));

        // A channel chosen from the results plays in the live section.
        remote.press("DOWN");
        remote.press("CENTER");
        assertTrue(main.getCurrentFragment() instanceof LiveTvFragment);
    }

    @Test
    public void aSearchWithoutResultsIsNotCalledBackAfterItsPageIsGone() throws Exception {
        RemoteHost remote = new RemoteHost();
        remote.launch();
        remote.pressKeys("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT UP CENTER DOWN");
        remote.press("text zzqq");
        // Back to the menu, Live TV, and "Add to Favorite": a commit to the searched channels.
        remote.pressKeys("BACK DOWN DOWN CENTER RIGHT RIGHT CENTER");
        LiveTvFragment live = (LiveTvFragment) ((MainActivity) remote.activity()).getCurrentFragment();
        assertEquals(live.words.getChannel_added_to_fav(), ShadowToast.getTextOfLatestToast());
    }
}
