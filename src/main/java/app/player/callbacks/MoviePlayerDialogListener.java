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
   public void onDismiss() {
   }

   @Override
   public final void onExit() {
      switch (this.kind) {
         case 0:
            this.activity.handler.removeCallbacks(this.activity.hideControlsRunnable);
            this.activity.controlsLayout.setVisibility(0);
            this.activity.defaultFocusView.requestFocus();
            this.activity.scheduleHideControls();
            break;
         default:
            break;
      }
   }

   @Override
   public final void onPlayNext() {
      switch (this.kind) {
         case 0:
            this.activity.exitDialog.P(false, false);
            this.activity.releasePlayer();
            this.activity.finish();
            break;
         default:
            this.activity.finish();
      }
   }
}
