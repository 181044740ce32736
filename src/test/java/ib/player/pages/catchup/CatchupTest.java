package ib.player.pages.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Player;

import ib.player.host.RemoteHost;
import ib.player.models.CatchUpEpg;
import ib.player.models.EPGChannel;
import ib.player.pages.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The catch-up section from the main menu, driven with the remote against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class CatchupTest {

    private String server;

    /** From a new device to the catch-up section: its first channel's days, today chosen, focus on the days. */
    private CatchupFragment openCatchup(RemoteHost remote) throws Exception {
        server = remote.launch();
        remote.pressKeys("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT DOWN DOWN CENTER RIGHT RIGHT");
        CatchupFragment catchup = (CatchupFragment) ((MainActivity) remote.activity()).getCurrentFragment();
        // Only the channels that the panel keeps an archive of: News 24 and Sport One.
        assertEquals(2, catchup.channelAdapter.getItemCount());
        assertEquals("News 24", ((EPGChannel) catchup.channels.get(0)).getName());
        assertTrue(catchup.binding.dayList.hasFocus());
        return catchup;
    }

    @Test
    public void yesterdaysProgrammePlaysFromTheTimeshiftAddress() throws Exception {
        RemoteHost remote = new RemoteHost();
        CatchupFragment catchup = openCatchup(remote);
        remote.press("LEFT");
        remote.press("CENTER");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        CatchUpEpg first = (CatchUpEpg) catchup.epgEvents.get(0);
        assertEquals(24, catchup.epgEvents.size());
        assertEquals(day.format(yesterday.getTime()), day.format(new Date(first.getStart_timestamp() * 1000L)));
        remote.press("DOWN");
        assertEquals("Morning Headlines", ((android.widget.TextView) remote.focus().findViewById(ib.player.R.id.title)).getText().toString());
        remote.press("CENTER");

        CatchUpPlayerActivity player = (CatchUpPlayerActivity) remote.activity();
        assertEquals(0, player.getIntent().getIntExtra("position", -1));
        assertEquals("101", player.getIntent().getStringExtra("stream_id"));
        assertEquals(24, player.programs.size());
        // The stand-in's archive file lasts a second: programme 0 plays from the local server (READY), or
        // has ended and the next programme of the day followed on its own timeshift address.
        assertTrue(player.currentIndex > 0 || player.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(null, player.getSupportFragmentManager().findFragmentByTag("fragment_error"));
        CatchUpEpg playing = player.programs.get(player.currentIndex);
        String start = new SimpleDateFormat("yyyy-MM-dd:HH-mm").format(new Date(playing.getStart_timestamp() * 1000L));
        assertEquals(server + "/timeshift/demo/demo123/60/" + start + "/101.ts", player.streamUrl);
    }

    @Test
    public void programmeWithoutArchiveDoesNotStartThePlayer() throws Exception {
        RemoteHost remote = new RemoteHost();
        CatchupFragment catchup = openCatchup(remote);
        // Today's programme on air is not in the archive yet.
        remote.press("DOWN");
        CatchUpEpg programme = (CatchUpEpg) catchup.epgEvents.get(catchup.epgPosition);
        assertEquals(1, programme.getNow_playing());
        remote.press("CENTER");
        assertTrue(remote.activity() instanceof MainActivity);
        assertEquals("This program can not be play", ShadowToast.getTextOfLatestToast());
    }
}
