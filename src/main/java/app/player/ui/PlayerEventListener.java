/*
 * Restarts playback of the fragment's current stream URL when the stream ends or fails. It counts
 * retries in the fragment's selectedEpg field, which a READY state resets to 0.
 */
package app.player.ui;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerEventListener implements Player.Listener {

    public final LiveChannelFragment fragment;

    public PlayerEventListener(LiveChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        LiveChannelFragment f = fragment;
        if (state == Player.STATE_ENDED) {
            f.releasePlayer();
            f.startPlayer(f.streamUrl);
        } else if (state == Player.STATE_READY) {
            f.selectedEpg = 0;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Error code 1002 restarts at once without touching the retry counter.
        if (error.errorCode == 1002) {
            fragment.releasePlayer();
            fragment.startPlayer(fragment.streamUrl);
        } else if (fragment.selectedEpg > 3) {
            fragment.releasePlayer();
            fragment.errorView.setVisibility(View.VISIBLE);
        } else {
            fragment.selectedEpg++;
            fragment.releasePlayer();
            fragment.startPlayer(fragment.streamUrl);
        }
    }
}
