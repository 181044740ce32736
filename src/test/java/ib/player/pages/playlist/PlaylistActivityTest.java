package ib.player.pages.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import app.dialogs.ActivationFragment;
import app.dialogs.AddItemDialog;

import ib.player.base.helper.AppContextHolder;
import ib.player.host.RemoteHost;
import ib.player.models.AppInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The playlist screen's playlists (add, delete) and activation by code, driven with the remote against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PlaylistActivityTest {

    private RemoteHost remote;

    /** A device of its own on the backend (its playlists are the template's), on the playlist screen. */
    private PlaylistActivity playlists(String device) throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        remote = new RemoteHost();
        // A new app: the holder that the last test's app kept would read and write its old preferences.
        AppContextHolder.cachedInstance = null;
        remote.launch();
        for (String key : new String[]{"DOWN", "RIGHT", "RIGHT", "CENTER"}) {
            remote.press(key);
        }
        return (PlaylistActivity) remote.activity();
    }

    private static List<String> names(PlaylistActivity screen) {
        List<String> names = new ArrayList<>();
        for (Object url : screen.urlList) {
            names.add(((AppInfoModel.UrlModel) url).getName());
        }
        return names;
    }

    @Test
    public void aPlaylistWhoseUrlAnswersIsAddedOnTheBackendAndListed() throws Exception {
        PlaylistActivity screen = playlists("add-device");
        // The add tile shows only on an activated device, and the stand-in's trial is over: open
        // the dialog as the tile does.
        screen.showAddFragment(-1);
        remote.settle();
        AddItemDialog dialog = screen.addFragment;
        assertTrue(remote.focus() == dialog.firstLeftView);
        remote.press("text News");
        String server = System.getProperty("ib.player.server");

        dialog.wideView.setText(server + "/nothing.m3u");
        dialog.secondLeftView.performClick();
        remote.settle();
        assertEquals("Invalid URL", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(2, screen.urlList.size());

        dialog.wideView.setText(server + "/get.php?username=guest&password=guest123&type=m3u_plus");
        dialog.secondLeftView.performClick();
        remote.settle();
        assertFalse(dialog.isAdded());
        // The list is the backend's again, with the new playlist.
        assertEquals(3, screen.urlList.size());
        assertEquals("News", ((AppInfoModel.UrlModel) screen.urlList.get(2)).getName());
        assertEquals(3, screen.adapter.getItemCount());
    }

    @Test
    public void deletingAPlaylistRemovesItHereAndOnTheBackend() throws Exception {
        PlaylistActivity screen = playlists("delete-device");
        assertEquals("Demo panel", ((TextView) remote.focus().findViewById(ib.player.R.id.title)).getText().toString());
        // Its actions (Connect, Edit, Delete), then No and Yes of the question.
        for (String key : new String[]{"CENTER", "DOWN", "DOWN", "DOWN", "CENTER", "LEFT", "CENTER"}) {
            remote.press(key);
        }
        assertEquals(List.of("Demo M3U"), names(screen));
        // The device is still unactivated: the activation dialog comes back.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("fragment_activation") instanceof ActivationFragment);

        screen.reloadPlaylists();
        remote.settle();
        assertEquals(List.of("Demo M3U"), names(screen));
    }

    @Test
    public void activationByCodeIsRefusedAndTheAppGoesOn() throws Exception {
        PlaylistActivity screen = playlists("code-device");
        // Right past the playlists to the language button, up to the code field.
        for (String key : new String[]{"RIGHT", "RIGHT", "UP", "text 123456", "DOWN"}) {
            remote.press(key);
        }
        assertEquals("Log In", ((TextView) remote.focus()).getText().toString());
        remote.press("CENTER");
        remote.press("CENTER");

        assertEquals("Security initialization failed", ShadowToast.getTextOfLatestToast());
        assertTrue(remote.activity() == screen);
        assertFalse(screen.isFinishing());
        assertNull(screen.getSharedPreferences("PREF", 0).getString("saved_activation_code", null));
        assertEquals(2, screen.urlList.size());
    }
}
