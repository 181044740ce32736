/*
 * Answers the dialogs of MoviePlayerActivity, with kind picking the dialog: 0 is the one kept in
 * exitDialog, 1 the playback error dialog and 2 the resume dialog. The PlaybackCallback methods
 * forward to the PlaybackEndListener ones, so both dialog styles end in onExit or onPlayNext.
 */
package app.player.callbacks;

import app.dialogs.PlaybackCallback;
import app.dialogs.PlaybackEndListener;
import ib.player.pages.movie.MoviePlayerActivity;

public final class MoviePlayerDialogListener implements PlaybackCallback, PlaybackEndListener {
   public final int kind;
   public final MoviePlayerActivity activity;

   public MoviePlayerDialogListener(MoviePlayerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   private final void noop() {
   }

   @Override
   public void onDismissed() {
   }

   // The confirm button of a ConfirmDialog is the dialog's "yes" (onPlayNext), its cancel button the "no" (onExit).
   @Override
   public final void onConfirmed() {
      onPlayNext();
   }

   @Override
   public final void onCancelled() {
      onExit();
   }

   @Override
   public final void onExit() {
      switch (this.kind) {
         case 0:
            // The pending hide is removed before the controls are shown and scheduled again
            // afterwards, so only one countdown chain runs and the controls stay up for a full
            // period.
            this.activity.handler.removeCallbacks(this.activity.hideControlsRunnable);
            this.activity.controlsLayout.setVisibility(0);
            this.activity.defaultFocusView.requestFocus();
            this.activity.scheduleHideControls();
            break;
         case 2:
            // Resume question answered no: play from the start.
            this.activity.playFromStart();
            break;
         // For the error dialog (kind 1), a negative answer leaves the activity as it is.
         default:
            break;
      }
   }

   @Override
   public final void onPlayNext() {
      switch (this.kind) {
         case 0:
            // The dialog is dismissed before the player is released and the activity finishes.
            this.activity.exitDialog.dismiss();
            this.activity.releasePlayer();
            this.activity.finish();
            break;
         case 2:
            // Resume question answered yes: play from the saved position.
            this.activity.resumeDialog.dismiss();
            this.activity.controlsLayout.setVisibility(0);
            this.activity.defaultFocusView.requestFocus();
            // Playback restarts at resumePosition on the same streamUrl, and then the hide
            // countdown restarts as it does in onExit.
            this.activity.startPlayback(this.activity.resumePosition, this.activity.streamUrl);
            this.activity.handler.removeCallbacks(this.activity.hideControlsRunnable);
            this.activity.scheduleHideControls();
            break;
         // Kind 1 lands here, so acknowledging the playback error closes the activity.
         default:
            this.activity.finish();
      }
   }
}
