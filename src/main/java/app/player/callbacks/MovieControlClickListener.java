/*
 * Handles two buttons of MovieMobilePlayerActivity, chosen by kind. Kind 0 toggles
 * picture-in-picture, closing the activity when it is already in that mode; any other kind reveals
 * hidden controls and starts their auto-hide countdown.
 */
package app.player.callbacks;

import android.os.Build;
import android.view.View;

import ib.player.pages.movie.MovieMobilePlayerActivity;

public final class MovieControlClickListener implements View.OnClickListener {
   public final int kind;
   public final MovieMobilePlayerActivity activity;

   public MovieControlClickListener(MovieMobilePlayerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      MovieMobilePlayerActivity activity = this.activity;
      switch (kind) {
         case 0:
            // Picture-in-picture needs API 26; on older devices the click does nothing.
            if (Build.VERSION.SDK_INT >= 26) {
               if (activity.isInPictureInPictureMode()) {
                  activity.finish();
               } else {
                  activity.enterPipMode();
               }
            }
            break;
         default:
            // Only hidden controls (View.GONE) react; a tap while they are visible does not
            // restart the countdown.
            if (activity.controlsLayout.getVisibility() == 8) {
               activity.controlsLayout.setVisibility(0);
               activity.scheduleHideControls();
            }
      }
   }
}
