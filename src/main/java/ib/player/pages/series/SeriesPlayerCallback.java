/*
 * Dispatches dialog outcomes for SeriesPlayerActivity, with the action chosen by actionId. Id 0
 * goes with resumeDialog, 1 with exitDialog, and any other value uses the default branches; the
 * player listener passes 2 for its error dialog. onConfirmed and onCancelled forward to onPlayNext
 * and onExit. Whenever the controls are shown, the seek bar is made unfocusable before play/pause
 * takes focus.
 */
package ib.player.pages.series;

import android.view.View;

import app.dialogs.PlaybackCallback;
import app.dialogs.PlaybackEndListener;

public final class SeriesPlayerCallback implements PlaybackCallback, PlaybackEndListener {

    /**
     * Fixed at construction and read by every callback.
     */
    public final int actionId;
    public final SeriesPlayerActivity activity;

    public SeriesPlayerCallback(SeriesPlayerActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }


    @Override
    public void onDismissed() {
        // Only id 0 restarts playback when dismissed; every other id does nothing.
        switch (this.actionId) {
            case 0:
                restartPlayback();
                break;
        }
    }

    @Override
    public final void onExit() {
        switch (this.actionId) {
            case 0:
                // Turning down the resume offer plays from the beginning.
                restartPlayback();
                break;
            case 1:
                // Staying in the player: the old hide task is removed first so the controls get a
                // full new delay.
                final SeriesPlayerActivity playerActivity = this.activity;
                playerActivity.uiHandler.removeCallbacks(playerActivity.hideControlsTask);
                playerActivity.controlsView.setVisibility(View.VISIBLE);
                playerActivity.scheduleHideControls();
                playerActivity.playPauseButton.requestFocus();
                break;
            default:
                final SeriesPlayerActivity tvPlayerActivity = this.activity;
                // Advances only when a later episode exists. With 4 episodes at index 3 nothing
                // happens. The old player is released before the next episode starts.
                if (tvPlayerActivity.episodeIndex < tvPlayerActivity.episodes.size() - 1) {
                    tvPlayerActivity.episodeIndex++;
                    tvPlayerActivity.releasePlayer();
                    tvPlayerActivity.playEpisode(tvPlayerActivity.episodeIndex);
                }
                break;
        }
    }

    @Override
    public final void onPlayNext() {
        switch (this.actionId) {
            case 0:
                // Accepting resume dismisses the dialog and starts at resumePosition. Making the
                // seek bar unfocusable lets the focus request land on play/pause.
                final SeriesPlayerActivity livePlayerActivity = this.activity;
                livePlayerActivity.resumeDialog.dismiss();
                livePlayerActivity.controlsView.setVisibility(View.VISIBLE);
                livePlayerActivity.seekBar.setFocusable(false);
                livePlayerActivity.playPauseButton.requestFocus();
                livePlayerActivity.startPlayback(livePlayerActivity.resumePosition, livePlayerActivity.streamUrl);
                livePlayerActivity.uiHandler.removeCallbacks(livePlayerActivity.hideControlsTask);
                livePlayerActivity.scheduleHideControls();
                break;
            case 1:
                // Confirming exit releases the player, then finishes the activity.
                final SeriesPlayerActivity playerActivity = this.activity;
                playerActivity.exitDialog.dismiss();
                playerActivity.releasePlayer();
                playerActivity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }

    // ConfirmDialog's buttons: Yes goes the way of onPlayNext, No the way of onExit.
    @Override
    public final void onConfirmed() {
        onPlayNext();
    }

    @Override
    public final void onCancelled() {
        onExit();
    }

    /**
     * Plays streamUrl from 0 ms with the controls shown and the hide countdown restarted.
     */
    public void restartPlayback() {
        final SeriesPlayerActivity livePlayerActivity = this.activity;
        livePlayerActivity.controlsView.setVisibility(View.VISIBLE);
        livePlayerActivity.startPlayback(0L, livePlayerActivity.streamUrl);
        livePlayerActivity.uiHandler.removeCallbacks(livePlayerActivity.hideControlsTask);
        livePlayerActivity.scheduleHideControls();
        livePlayerActivity.seekBar.setFocusable(false);
        livePlayerActivity.playPauseButton.requestFocus();
    }

}
