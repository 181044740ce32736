/*
 * Handles dialog and button outcomes for the mobile series player, and actionId picks what each
 * outcome does. Value 0 belongs to resumeDialog, 1 to exitDialog, and every other value takes the
 * default branches; the player listener passes 2 for its playback error dialog. onConfirmed and
 * onCancelled simply forward to onPlayNext and onExit. Every branch works by changing the
 * activity's shared state: its controls view, hide task, player and episode index.
 */
package ib.player.pages.series;

import android.view.View;

import app.dialogs.PlaybackCallback;
import app.dialogs.PlaybackEndListener;

public final class SeriesMobileCallback implements PlaybackCallback, PlaybackEndListener {
    /**
     * Read on every callback; it is never changed after construction.
     */
    public final int actionId;
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobileCallback(SeriesMobilePlayerActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }


    @Override
    public void onDismissed() {
        // Only id 0 reacts when its dialog is dismissed, and then the episode restarts from the
        // beginning. Other ids ignore dismissal.
        switch (this.actionId) {
            case 0:
                restartPlayback();
                break;
        }
    }

    @Override
    public void onExit() {
        switch (this.actionId) {
            // Declining to resume starts the stream over at position 0.
            case 0:
                restartPlayback();
                break;
            // Declining to exit keeps playback running. The pending hide task is removed before a
            // new one is scheduled, so an older timer cannot hide the controls early.
            case 1:
                final SeriesMobilePlayerActivity mobilePlayerActivity = this.activity;
                mobilePlayerActivity.uiHandler.removeCallbacks(mobilePlayerActivity.hideControlsTask);
                mobilePlayerActivity.controlsView.setVisibility(View.VISIBLE);
                mobilePlayerActivity.scheduleHideControls();
                mobilePlayerActivity.playPauseButton.requestFocus();
                break;
            default:
                final SeriesMobilePlayerActivity tvPlayerActivity = this.activity;
                // Moves on only if a later episode exists. With 5 episodes and episodeIndex 3, the
                // index becomes 4 and that episode plays; at index 4 nothing happens. The player
                // is released before playEpisode starts the next one.
                if (tvPlayerActivity.episodeIndex < tvPlayerActivity.episodes.size() - 1) {
                    tvPlayerActivity.episodeIndex++;
                    tvPlayerActivity.releasePlayer();
                    tvPlayerActivity.playEpisode(tvPlayerActivity.episodeIndex);
                }
                break;
        }
    }

    @Override
    public void onPlayNext() {
        switch (this.actionId) {
            case 0:
                // Accepting the resume prompt closes it and plays from the saved resumePosition.
                // The hide timer is then reset so the controls stay up for a full delay.
                final SeriesMobilePlayerActivity livePlayerActivity = this.activity;
                livePlayerActivity.resumeDialog.dismiss();
                livePlayerActivity.controlsView.setVisibility(View.VISIBLE);
                livePlayerActivity.playPauseButton.requestFocus();
                livePlayerActivity.startPlayback(livePlayerActivity.resumePosition, livePlayerActivity.streamUrl);
                livePlayerActivity.uiHandler.removeCallbacks(livePlayerActivity.hideControlsTask);
                livePlayerActivity.scheduleHideControls();
                break;
            case 1:
                // Confirming exit releases the player before the activity finishes.
                final SeriesMobilePlayerActivity mobilePlayerActivity = this.activity;
                mobilePlayerActivity.exitDialog.dismiss();
                mobilePlayerActivity.releasePlayer();
                mobilePlayerActivity.finish();
                break;
            default:
                this.activity.finish();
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
     * Shared by the dismissal and decline paths of id 0: shows the controls, plays streamUrl from
     * 0 ms, and restarts the hide countdown.
     */
    public void restartPlayback() {
        final SeriesMobilePlayerActivity livePlayerActivity = this.activity;
        livePlayerActivity.controlsView.setVisibility(View.VISIBLE);
        livePlayerActivity.startPlayback(0L, livePlayerActivity.streamUrl);
        livePlayerActivity.uiHandler.removeCallbacks(livePlayerActivity.hideControlsTask);
        livePlayerActivity.scheduleHideControls();
        livePlayerActivity.playPauseButton.requestFocus();
    }
}
