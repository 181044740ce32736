package ib.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.player.ui.LiveTvFragment;

import ib.player.host.RemoteHost;
import ib.player.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Live TV on the television, driven with the remote from the main screen's live entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LiveTvTest {

    private LiveTvFragment open(RemoteHost remote) throws Exception {
        remote.launch();
        for (String key : "DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT DOWN CENTER".split(" ")) {
            remote.press(key);
        }
        return (LiveTvFragment) ((MainActivity) remote.activity()).getCurrentFragment();
    }

    static void dump(RemoteHost r, LiveTvFragment l, String k) {
        System.out.println("WALK " + k + " focus=" + r.focus() + " " + (r.focus() instanceof android.widget.TextView ? ((android.widget.TextView) r.focus()).getText() : "")
            + " cats=" + l.categoryList.size() + " sel=" + java.util.Arrays.toString(l.selectedPositions) + " play=" + java.util.Arrays.toString(l.playingPositions)
            + " chans=" + (l.epgChannels == null ? -1 : l.epgChannels.size()) + " cur=" + (l.currentChannel == null ? null : l.currentChannel.getName())
            + " player=" + (l.player == null ? null : l.player.getPlaybackState() + "/" + l.player.getPlayerError()) + " full=" + l.isFullScreen + " url=" + l.streamUrl
            + " epgF=" + l.epgButton.isFocusable() + " loading=" + ((MainActivity) r.activity()).isLoading + " acf=" + r.activity().getCurrentFocus() + " wcf=" + r.activity().getWindow().getCurrentFocus() + " fsl=" + (l.favoriteButton.isFocused() ? l.favoriteButton.focusSearch(android.view.View.FOCUS_LEFT) : "") + " favtxt=" + l.favoriteButton.getText() + " dlg=" + r.dialog() + " frags=" + (l.isAdded() ? l.getChildFragmentManager().getFragments() : "detached") + " title=" + l.channelTitleView.getText() + " now=" + l.catchUpTitle.getText() + " next=" + l.nextTitle.getText());
    }

    @Test
    public void categoryAndChannelPlayTheStream() throws Exception {
        RemoteHost remote = new RemoteHost();
        LiveTvFragment live = open(remote);
        dump(remote, live, "open");
        remote.activity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener((o, n) -> { if (n != null && n.getId() == ib.player.R.id.menu_layout) new Exception("FOCUSMENU").printStackTrace(System.out); });
        remote.press("shot /tmp/w14a.png");
        for (String k : "LEFT DOWN DOWN DOWN CENTER RIGHT DOWN CENTER CENTER DOWN CENTER BACK BACK RIGHT RIGHT CENTER LEFT LEFT LEFT UP UP CENTER shot_/tmp/w14fav.png".split(" ")) {
            remote.press(k.replace("_", " "));
            dump(remote, live, k);
        }
        remote.press("shot /tmp/w14b.png");
    }
}
