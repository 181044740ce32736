package ib.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Player;

import app.dialogs.PinEntryFragment;
import app.player.ui.LiveTvFragment;

import ib.player.host.RemoteHost;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Live TV on the television, driven with the remote from the main menu's live entry, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LiveTvTest {

    private final RemoteHost remote = new RemoteHost();

    /** From a new device to the main screen, then Live TV in the menu: the first channel of "All" plays. */
    private LiveTvFragment open() throws Exception {
        remote.launch();
        press("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT DOWN CENTER");
        return (LiveTvFragment) ((MainActivity) remote.activity()).getCurrentFragment();
    }

    private void press(String keys) throws Exception {
        remote.pressKeys(keys);
    }

    private static String category(LiveTvFragment live) {
        return ((CategoryModel) live.categoryList.get(live.selectedPositions[0])).getName();
    }

    @Test
    public void chosenCategoryAndChannelPlayWithNameAndNowNext() throws Exception {
        LiveTvFragment live = open();
        // Left to the categories, down from "All" to "News", open it; right to its channels, the second one.
        press("LEFT DOWN DOWN DOWN CENTER");
        assertEquals("News", category(live));
        press("RIGHT DOWN CENTER");
        for (int i = 0; i < 40 && live.player.getPlaybackState() != Player.STATE_READY; i++) {
            remote.settle();
        }
        assertEquals(Player.STATE_READY, live.player.getPlaybackState());
        assertTrue(live.streamUrl.endsWith("/live/demo/demo123/102.ts"));
        assertEquals("World Report", live.channelTitleView.getText().toString());
        // Now and next from the panel's short EPG of that stream (its programmes by the clock).
        assertFalse(live.catchUpTitle.getText().toString().isEmpty());
        assertNotEquals(live.words.getNo_information(), live.nextTitle.getText().toString());
        // Its EPG page from the EPG button; Back closes it.
        press("RIGHT CENTER");
        catchup.CatchUpFragment epg = (catchup.CatchUpFragment) live.getChildFragmentManager().findFragmentById(ib.player.R.id.channels_container);
        // Once the programmes are in, the page shows its days and programmes.
        assertTrue(epg.binding.dayList.isShown() && epg.binding.dayList.getAdapter().getItemCount() > 0);
        assertTrue(epg.binding.epgList.isShown() && epg.binding.epgList.getAdapter().getItemCount() > 0);
        press("BACK");
        assertEquals(null, live.getChildFragmentManager().findFragmentById(ib.player.R.id.channels_container));
    }

    @Test
    public void fullScreenControlsMoveLeftAndRightAndTheHiddenMenuStaysClosed() throws Exception {
        LiveTvFragment live = open();
        // The playing channel full screen, its controls from the EPG button right to Series, then left.
        press("CENTER DOWN RIGHT RIGHT LEFT");
        assertEquals(ib.player.R.id.btnMovie, remote.focus().getId());
        assertFalse(((MainActivity) remote.activity()).menuOpened);
    }

    @Test
    public void lockedChannelAsksThePinAndAWrongOneIsRefused() throws Exception {
        LiveTvFragment live = open();
        // The lock of the info panel's controls locks "News 24", which plays (the host's clock outruns the
        // panel's hide timer, so the button is clicked rather than reached with the arrows).
        live.lockIcon.performClick();
        remote.settle();
        EPGChannel news = (EPGChannel) live.epgChannels.get(0);
        assertTrue(news.is_locked());
        // Another channel plays; the locked one, chosen again, asks for the PIN.
        press("DOWN CENTER UP CENTER");
        assertEquals("World Report", live.currentChannel.getName());
        PinEntryFragment pin = (PinEntryFragment) live.getChildFragmentManager().findFragmentByTag("fragment_channel_lock");
        // A wrong PIN typed and submitted.
        pin.pinInput.setText("1234");
        pin.submitButton.requestFocus();
        press("CENTER");
        assertEquals(live.words.getPin_incorrect(), ShadowToast.getTextOfLatestToast());
        assertTrue(remote.dialog().isShowing());
        assertEquals("World Report", live.currentChannel.getName());
    }

    @Test
    public void favouriteToggledShowsInTheFavouritesCategory() throws Exception {
        LiveTvFragment live = open();
        // Right from the channel to the EPG button, to the favourite button.
        press("RIGHT RIGHT CENTER");
        assertEquals(live.words.getRemove_favorites(), live.favoriteButton.getText().toString());
        // Left back to the channels and the categories, down from "All" to "Favorites".
        press("LEFT LEFT LEFT DOWN CENTER");
        assertEquals("fav_id", ((CategoryModel) live.categoryList.get(live.selectedPositions[0])).getId());
        assertEquals(1, live.epgChannels.size());
        assertEquals("News 24", ((EPGChannel) live.epgChannels.get(0)).getName());
        assertNotEquals(0, live.channelAdapter.getItemCount());
        assertFalse(live.isFullScreen);
    }

    @Test
    public void digitsChooseTheChannelByNumberThatThenPlays() throws Exception {
        LiveTvFragment live = open();
        // Channel number 3 of "All" typed with the remote's digits; the typed number is then cleared.
        press("3");
        for (int i = 0; i < 10 && !"Sport One".equals(live.currentChannel.getName()); i++) {
            remote.settle();
        }
        assertEquals("Sport One", live.currentChannel.getName());
        assertTrue(live.streamUrl.endsWith("/live/demo/demo123/103.ts"));
        assertEquals("", live.channelNumberInput);
    }

    @Test
    public void channelSearchDialogTakesTheRemoteToAChannelThatThenPlays() throws Exception {
        LiveTvFragment live = open();
        // The search dialog (the blue key or the panel's button): the remote starts on the first result.
        live.openSearchDialog();
        remote.settle();
        press("DOWN CENTER");
        assertEquals("World Report", live.currentChannel.getName());
        assertTrue(live.streamUrl.endsWith("/live/demo/demo123/102.ts"));
    }

    @Test
    public void anAdultChannelOfAnM3uPlaylistChosenFromTheFavouritesSearchAsksThePin() throws Exception {
        remote.launch();
        // The M3U playlist, whose adult group is named "Adult XXX"; one of its channels a favourite.
        press("DOWN RIGHT RIGHT CENTER RIGHT CENTER DOWN CENTER LEFT DOWN CENTER");
        LiveTvFragment live = (LiveTvFragment) ((MainActivity) remote.activity()).getCurrentFragment();
        ib.player.base.helper.AppContextHolder.getInstance(live.j()).realm
                .executeTransactionAsync(new ib.player.base.helper.SelectionTarget(1, "Late Night", true), null);
        press("LEFT DOWN CENTER");
        live.openSearchDialog();
        remote.settle();
        press("CENTER");
        assertNotEquals("Late Night", live.currentChannel.getName());
        assertTrue(live.getChildFragmentManager().findFragmentByTag("fragment_search").getChildFragmentManager()
                .findFragmentByTag("fragment_channel_lock") instanceof PinEntryFragment);
    }

    @Test
    public void theYellowKeyOnAnEmptyCategoryLeavesTheListAsItIs() throws Exception {
        LiveTvFragment live = open();
        // Left to the categories, down from "All" to "Favorites", none yet on a new device; open it.
        press("LEFT DOWN CENTER");
        assertEquals("fav_id", ((CategoryModel) live.categoryList.get(live.selectedPositions[0])).getId());
        assertEquals(0, live.epgChannels.size());
        press("PROG_YELLOW");
        assertEquals(0, live.epgChannels.size());
        assertEquals("News 24", live.currentChannel.getName());
    }
}
