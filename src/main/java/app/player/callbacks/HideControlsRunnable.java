/*
 * Counts down in one-second steps and then hides a view of MoviePlayerActivity: kind 0 drives the
 * controls layout, and any other kind drives the resolution text. Each run either hides the view
 * (8 is View.GONE) or lowers the activity's counter and posts the runnable currently held in the
 * activity's field. Replacing that field or resetting the counter therefore changes or restarts
 * the chain.
 */
package app.player.callbacks;

import android.os.SystemClock;

import ib.player.pages.movie.MoviePlayerActivity;

public final class HideControlsRunnable implements Runnable {
   public final int kind;
   public final MoviePlayerActivity activity;

   public HideControlsRunnable(MoviePlayerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      MoviePlayerActivity current;
      int remaining;
      switch (this.kind) {
         case 0:
            current = this.activity;
            remaining = current.controlsCountdown;
            // With a counter of 2 and an immediate first run, the counter goes 2 to 1, then 1 to
            // 0, and the third run, about two seconds later, hides the view.
            if (remaining < 1) {
               current.controlsLayout.setVisibility(8);
            } else {
               current.controlsCountdown = remaining - 1;
               long now = SystemClock.uptimeMillis();
               long delay = 1000L;
               current.handler.postAtTime(current.hideControlsRunnable, now + delay);
            }
            break;
         default:
            current = this.activity;
            remaining = current.resolutionTextCountdown;
            if (remaining < 1) {
               current.resolutionText.setVisibility(8);
            } else {
               current.resolutionTextCountdown = remaining - 1;
               current.handler.postAtTime(current.resolutionTextRunnable, SystemClock.uptimeMillis() + (long)1000);
            }
      }

   }
}
