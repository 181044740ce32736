/*
 * Reacts to player state changes and errors for the mobile series player. When an episode ends it
 * advances to the next one or finishes the activity. Errors are retried from the current position,
 * and skipCount records how many consecutive retries have happened. A READY state resets skipCount
 * and the decoder mode, so the counting starts again after any successful start. After enough
 * consecutive failures the listener gives up and shows an error dialog wired to
 * SeriesMobileCallback.
 */
package ib.player.pages.series;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.dialogs.PlaybackEndFragment;

import app.player.core.PlayerFactories;

public final class SeriesMobilePlayerListener implements Player.Listener {

    public final SeriesMobilePlayerActivity activity;

    public SeriesMobilePlayerListener(SeriesMobilePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        final SeriesMobilePlayerActivity mobilePlayerActivity = this.activity;
        if (state == Player.STATE_ENDED) {
            mobilePlayerActivity.releasePlayer();
            // With 3 episodes, index 1 moves to 2 and plays it. At index 2 the activity finishes.
            if (mobilePlayerActivity.episodeIndex < mobilePlayerActivity.episodes.size() - 1) {
                mobilePlayerActivity.episodeIndex++;
                mobilePlayerActivity.releasePlayer();
                mobilePlayerActivity.playEpisode(mobilePlayerActivity.episodeIndex);
            } else {
                mobilePlayerActivity.releasePlayer();
                mobilePlayerActivity.finish();
            }
        } else if (state == Player.STATE_READY) {
            // Successful playback clears any forced decoder mode and the failure count.
            PlayerFactories.resetDecoderMode();
            mobilePlayerActivity.skipCount = 0;
        } else if (state == Player.STATE_BUFFERING) {
            // Buffering while the controls are shown restarts the hide countdown from the
            // beginning.
            if (mobilePlayerActivity.controlsView.getVisibility() == View.VISIBLE) {
                mobilePlayerActivity.uiHandler.removeCallbacks(mobilePlayerActivity.hideControlsTask);
                mobilePlayerActivity.scheduleHideControls();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        int errorCode = error.errorCode;
        final SeriesMobilePlayerActivity vodPlayer = this.activity;
        // Falling behind the live window restarts from the position stored under resumeKey. This
        // path leaves skipCount unchanged.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW){
            vodPlayer.releasePlayer();
            vodPlayer.resumePosition = vodPlayer.getResumePosition(vodPlayer.resumeKey);
            vodPlayer.startPlayback(vodPlayer.resumePosition, vodPlayer.streamUrl);
            return;
        }
        // Worked trace, starting with skipCount at 0. Errors 1 to 3 each retry, bringing the count
        // to 3. Error 4 forces the software decoder and still retries, giving 4. Errors 5 and 6
        // retry, reaching 6. Error 7 finds 6 > 5, so it resets the decoder mode, releases the
        // player and stops retrying.
        if (vodPlayer.skipCount > 2) {
            if (vodPlayer.skipCount == 3) PlayerFactories.forceSoftwareDecoder();
            else if (vodPlayer.skipCount > 5) {
                PlayerFactories.resetDecoderMode();
                vodPlayer.releasePlayer();
                FragmentManager fragmentManager = vodPlayer.o();
                fragmentManager.getClass();
                androidx.fragment.app.a_2 dVar = new androidx.fragment.app.a_2(fragmentManager);
                androidx.fragment.app.Fragment oVarB = fragmentManager.findFragmentByTag("fragment_error");
                // If a fragment tagged "fragment_error" already exists, no new dialog is shown.
                // The found fragment is passed with the transaction to e_2.l and the method
                // returns.
                if (oVarB != null) {
                    com.google.android.material.datepicker.e_2.l(dVar, oVarB, null, false);
                    return;
                }
                PlaybackEndFragment errorFragment = PlaybackEndFragment.newInstance(vodPlayer.localizedStrings.getPlay_back_error(),
                        vodPlayer.localizedStrings.getPlay_back_error_description(), false);
                // Id 2 sends this dialog's callbacks to the default branches: exit moves to the
                // next episode if one exists, and play-next finishes the activity.
                errorFragment.listener = new SeriesMobileCallback(vodPlayer, 2);
                errorFragment.show(fragmentManager, "fragment_error");
                return;
            }
        }
        vodPlayer.skipCount += 1;
        // The retry goes on from where the error stopped it.
        long position = vodPlayer.exoPlayer != null ? vodPlayer.exoPlayer.getCurrentPosition() : 0;
        vodPlayer.releasePlayer();
        vodPlayer.startPlayback(position, vodPlayer.streamUrl);
    }
}
