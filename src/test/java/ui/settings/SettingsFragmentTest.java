package ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dialogs.PinEntryFragment;

import ib.player.app.MyApp;
import ib.player.base.helper.AppContextHolder;
import ib.player.host.RemoteHost;
import ib.player.models.CategoryModel;
import ib.player.pages.MainActivity;
import ib.player.pages.MainActivityEvent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings section and the dialogs of its entries, driven with the remote against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SettingsFragmentTest {
    private final RemoteHost remote = new RemoteHost();

    private void press(String keys) throws Exception {
        for (String key : keys.split(",")) {
            remote.press(key);
        }
    }

    /** From a new device to the settings section: activation Cancel, the demo panel's Connect, the menu's Settings. */
    private SettingsFragment open() throws Exception {
        remote.launch();
        press("DOWN,RIGHT,RIGHT,CENTER,CENTER,DOWN,CENTER,LEFT,DOWN,DOWN,DOWN,DOWN,DOWN,DOWN,CENTER");
        return (SettingsFragment) ((MainActivity) remote.activity()).getCurrentFragment();
    }

    /** Walks the two-column list from the focused entry to the named one and chooses it. */
    private void choose(SettingsFragment settings, String name) throws Exception {
        int index = 0;
        while (!settings.items.get(index).name.equals(name)) {
            index++;
        }
        while (settings.focusedIndex / 2 != index / 2) {
            remote.press(settings.focusedIndex / 2 < index / 2 ? "DOWN" : "UP");
        }
        if (settings.focusedIndex != index) {
            remote.press(index % 2 == 1 ? "RIGHT" : "LEFT");
        }
        remote.press("CENTER");
    }

    @Test
    public void choicesAreStoredWhereTheScreensReadThem() throws Exception {
        SettingsFragment settings = open();
        // External player (a single-choice dialog): VLC, then OK; the movie and series details read it.
        choose(settings, settings.words.getExternal_player());
        press("DOWN,CENTER,DOWN,DOWN,CENTER");
        assertEquals(1, settings.prefHelper.preferences.getInt("external_player", 0));
        // Live stream format: the first choice, MPEG, is the "ts" that the live player reads as its first option.
        choose(settings, settings.words.getLive_stream_format());
        press("DOWN,DOWN,CENTER");
        assertEquals("ts", settings.prefHelper.preferences.getString("live_stream_format", ""));
    }

    @Test
    public void hidingALiveCategoryAndTheLiveSection() throws Exception {
        SettingsFragment settings = open();
        choose(settings, settings.words.getHide_live_category());
        // Sports checked, then OK.
        press("DOWN,CENTER,DOWN,DOWN,DOWN,LEFT,CENTER");
        List<String> live = new ArrayList<>();
        for (Object category : MyApp.liveCategories) {
            live.add(((CategoryModel) category).getName());
        }
        assertTrue(live.contains("News"));
        assertFalse(live.contains("Sports"));
        // Again: Select all hides them all; Sports unchecked again, then OK: only Sports shows.
        press("CENTER,DOWN,DOWN,DOWN,DOWN,CENTER,UP,UP,UP,CENTER,DOWN,DOWN,DOWN,LEFT,CENTER");
        live.clear();
        for (Object category : MyApp.liveCategories) {
            live.add(((CategoryModel) category).getName());
        }
        assertTrue(live.contains("Sports"));
        assertFalse(live.contains("News"));

        choose(settings, settings.words.getHide_live());
        for (Object entry : (List<?>) ((MainActivity) remote.activity()).itemAdapter.items) {
            assertFalse(((MainActivityEvent) entry).key.equals("live_tv"));
        }
        // The focus stays on the toggled entry.
        assertEquals(settings.words.getShow_live(), ((android.widget.TextView) remote.focus().findViewById(ib.player.R.id.title)).getText().toString());
    }

    @Test
    public void clearingTheChannelHistoryWithSelectAll() throws Exception {
        SettingsFragment settings = open();
        AppContextHolder holder = AppContextHolder.getInstance(remote.activity());
        holder.updateChannel("News 24", true, null);
        holder.updateChannel("Sport One", true, null);
        remote.settle();
        choose(settings, settings.words.getClear_history_channels());
        // The first channel checked; Select all unchecks both, a second Select all checks both; OK clears them.
        press("CENTER,DOWN,DOWN,LEFT,CENTER,CENTER,RIGHT,CENTER");
        assertTrue(holder.getRecentChannels().isEmpty());
    }

    @Test
    public void anotherLanguageReloadsTheWords() throws Exception {
        SettingsFragment settings = open();
        // Change language: Français, then OK; the settings list and the menu show the backend's French words.
        choose(settings, settings.words.getChange_language());
        press("DOWN,CENTER,DOWN,CENTER");
        assertEquals("Changer de langue", settings.items.get(0).name);
        List<String> menu = new ArrayList<>();
        for (Object entry : (List<?>) ((MainActivity) remote.activity()).itemAdapter.items) {
            menu.add(((MainActivityEvent) entry).title);
        }
        assertTrue(menu.contains("Paramètres"));
        // The account dialog shows the app's status in those words.
        ((MainActivity) remote.activity()).showAccountInfo();
        remote.settle();
        app.dialogs.AccountInfoFragment account = (app.dialogs.AccountInfoFragment) ((MainActivity) remote.activity())
                .getSupportFragmentManager().findFragmentByTag("fragment_account");
        assertEquals("Essai gratuit", account.appStatusView.getText().toString());
    }

    @Test
    public void aNewPinIsAskedAtTheNextLock() throws Exception {
        SettingsFragment settings = open();
        choose(settings, settings.words.getParent_control());
        press("text 0000,DOWN,text 1234,DOWN,text 1234,DOWN,CENTER");

        // The next lock, as the screens show it: the old PIN is refused, the new one opens.
        MainActivity main = (MainActivity) remote.activity();
        PinEntryFragment lock = PinEntryFragment.newInstance(AppContextHolder.getInstance(main).getParentalPin());
        int[] answers = new int[2];
        lock.callback = new app.dialogs.PinCallback() {
            public void onPinEntered() {
            }

            public void onPinCleared() {
                answers[0]++;
            }

            public void onPinCancelled() {
                answers[1]++;
            }
        };
        lock.show(main.getSupportFragmentManager(), "fragment_lock");
        remote.settle();
        lock.pinInput.setText("0000");
        lock.submitButton.performClick();
        lock.pinInput.setText("1234");
        lock.submitButton.performClick();
        assertEquals(1, answers[1]);
        assertEquals(1, answers[0]);
    }

    @Test
    public void updateNowDownloadsTheApkTheBackendNames() throws Exception {
        // An APK copy (installed by the package installer, not the Play Store): it updates itself.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo("ib.player", "com.android.packageinstaller", "com.android.packageinstaller");
        SettingsFragment settings = open();
        choose(settings, settings.words.getUpdate_now());
        remote.press("CENTER");

        // The server's file, kept where the installer intent (content://ib.player.provider/…) points.
        File apk = new File(remote.activity().getExternalFilesDir(null), "ib.player.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/ib.player.apk")), Files.readAllBytes(apk.toPath()));
    }
}
