/*
 * Drives the app from launch the way a remote control would, using RemoteHost to press keys and to
 * read the focused view and the current activity. The first test goes from the activation prompt
 * through the playlist screen and its Connect action to the main screen, then checks that the
 * menu, the home rows and the EPG channels stored in Realm are all filled. The second changes the
 * home category in settings, returns to Home and opens the poster that has the focus. Both tests
 * depend on the exact focus order of each screen, so a layout change that moves focus shifts every
 * key sequence.
 */
package ib.player.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.dialogs.ActivationFragment;
import app.dialogs.PlaylistEditDialog;
import app.player.callbacks.CastFragment;

import ib.player.base.helper.AppContextHolder;
import ib.player.host.RemoteHost;
import ib.player.models.EPGChannel;
import ib.player.pages.playlist.PlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ui.settings.SettingsFragment;

import androidx.fragment.app.FragmentActivity;

/** The start, driven with the remote as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartTest {

    @Test
    public void launcherShowsPlaylistsAndTheChosenOneOpensTheMainScreen() throws Exception {
        RemoteHost remote = new RemoteHost();
        remote.launch();
        // The device's trial is over: the splash asks for activation; Cancel goes on to the playlists.
        assertTrue(((FragmentActivity) remote.activity()).getSupportFragmentManager()
                .findFragmentByTag("fragment_activation") instanceof ActivationFragment);
        // DOWN reaches the activation dialog's buttons and two RIGHTs reach Cancel; the next
        // assertion confirms where the focus landed before CENTER acts on it.
        remote.pressKeys("DOWN RIGHT RIGHT");
        assertEquals("Cancel", ((TextView) remote.focus()).getText().toString());
        remote.press("CENTER");

        PlaylistActivity playlists = (PlaylistActivity) remote.activity();
        // A new device gets two playlists, and the focus starts on the first one, the demo panel.
        assertEquals(2, playlists.urlList.size());
        assertEquals("Demo panel", ((TextView) remote.focus().findViewById(ib.player.R.id.title)).getText().toString());
        // CENTER on a playlist opens its action dialog instead of connecting at once; DOWN then
        // CENTER picks Connect, which leads to MainActivity.
        remote.press("CENTER");
        assertTrue(playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect") instanceof PlaylistEditDialog);
        remote.press("DOWN");
        remote.press("CENTER");

        MainActivity main = (MainActivity) remote.activity();
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        assertTrue(main.itemAdapter.getItemCount() > 0);
        assertTrue(((HomeFragment) main.getCurrentFragment()).content.recycler.getAdapter().getItemCount() > 0);
        // Reaching the home screen is not enough here: the connect step must also have written the
        // EPG channels to Realm.
        assertTrue(AppContextHolder.getInstance(main).realm.where(EPGChannel.class).count() > 0);
    }

    @Test
    public void onANewDeviceTheChosenHomeCategoryIsTheFocusedRowAndItsPosterOpens() throws Exception {
        RemoteHost remote = new RemoteHost();
        remote.launch();
        // Activation Cancel, the demo panel's Connect, the menu's Settings.
        remote.pressKeys("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT DOWN DOWN DOWN DOWN DOWN DOWN CENTER");
        MainActivity main = (MainActivity) remote.activity();
        SettingsFragment settings = (SettingsFragment) main.getCurrentFragment();
        // The settings entries form a two-column grid, where index / 2 is the row and index % 2
        // the column; for example, entry 5 sits in row 2, right column. The entry is found by its
        // localized name, so the search works in any language.
        int entry = 0;
        while (!settings.items.get(entry).name.equals(settings.words.getHomeVod())) {
            entry++;
        }
        // Only DOWN is pressed, so this relies on the focus starting in a row at or above the
        // target's row, as it does right after Settings opens.
        while (settings.focusedIndex / 2 != entry / 2) {
            remote.press("DOWN");
        }
        // The column is set explicitly because, after the DOWN presses, the focus may be on either
        // side of the row.
        remote.press(entry % 2 == 1 ? "RIGHT" : "LEFT");
        remote.press("CENTER");
        // The dialog's fourth category, Action, then OK.
        remote.pressKeys("DOWN DOWN DOWN CENTER");
        // How far the OK button sits below the category list depends on how many categories the
        // dialog shows, so DOWN repeats until OK holds the focus.
        while (remote.focus().getId() != ib.player.R.id.ok_button) {
            remote.press("DOWN");
        }
        // OK, then the menu's Home: the Action row is the only one with posters, and its first one has the focus.
        remote.pressKeys("CENTER LEFT LEFT UP UP UP UP UP UP CENTER");
        HomeFragment home = (HomeFragment) main.getCurrentFragment();
        // The row title joins the localized Movies word and the chosen category with a bullet, so
        // this check follows the app's current language.
        assertEquals(home.words.getMovies() + " \u2022 Action", home.binding.categoryTitle.getText().toString());
        assertEquals("Night Harbour", home.binding.titleText.getText().toString());
        remote.press("CENTER");
        // Opening the poster shows CastFragment, with the movie's name in its arguments.
        assertEquals("Night Harbour", ((CastFragment) main.getCurrentFragment()).getArguments().getString("name"));
    }
}
