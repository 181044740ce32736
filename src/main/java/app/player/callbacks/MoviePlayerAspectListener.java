/*
 * Serves MoviePlayerActivity in two roles. As a Task, it copies the recent movies from
 * AppContextHolder into prefHelper. As a ResolutionListener, it applies the chosen display mode to
 * the player view and briefly shows the mode's label, which a HideControlsRunnable countdown
 * stored in resolutionTextRunnable then hides.
 */
package app.player.callbacks;

import app.dialogs.ResolutionListener;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.base.helper.PlayerUtils;

public final class MoviePlayerAspectListener implements Task, ResolutionListener {
   public final int kind;
   public final MoviePlayerActivity activity;

   public MoviePlayerAspectListener(MoviePlayerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void onSuccess() {
      switch (this.kind) {
         case 0:
            this.activity.prefHelper.setRecentMovies(AppContextHolder.getInstance(this.activity).getRecentMovies());
            break;
         default:
            this.activity.prefHelper.setRecentMovies(AppContextHolder.getInstance(this.activity).getRecentMovies());
      }
   }

   @Override
   public void onResolutionSelected(int mode) {
      this.activity.resolutionMode = mode;
      // The label is looked up with mode as a list index, so mode must lie within the list that
      // PlayerUtils returns.
      String label = (String)PlayerUtils.getResolutionMode(this.activity.labels.getFill(), this.activity.labels.getStringDefaultAlt()).get(mode);
      float ratio = 0.0F;
      byte resizeMode;
      // Modes 2-5 force a fixed aspect ratio
      switch (mode) {
         // Mode 0 uses resize mode 3 with no fixed ratio; mode 1 and any unlisted mode fall
         // through to resize mode 0.
         case 0:
            resizeMode = 3;
            break;
         case 2:
            // 16:9 here, followed by 16:10, 4:3 and 3:2 in the cases below.
            ratio = 1.7777778F;
            resizeMode = 2;
            break;
         case 3:
            ratio = 1.6F;
            resizeMode = 2;
            break;
         case 4:
            ratio = 1.3333334F;
            resizeMode = 2;
            break;
         case 5:
            ratio = 1.5F;
            resizeMode = 2;
            break;
         default:
            resizeMode = 0;
      }

      // Modes without a fixed shape pass a ratio of 0.
      this.activity.aspectRatioFrame.setAspectRatio(ratio);
      this.activity.playerView.setResizeMode(resizeMode);
      this.activity.resolutionText.setText(label);
      this.activity.resolutionText.setVisibility(0);
      // Removing the pending runnable and resetting the counter to 2 means a quick second
      // selection restarts the display period instead of running two chains.
      this.activity.handler.removeCallbacks(this.activity.resolutionTextRunnable);
      this.activity.resolutionTextCountdown = 2;
      this.activity.resolutionTextRunnable = new HideControlsRunnable(this.activity, 1);
      // The first run happens now, so the label hides on the third run, about two seconds later.
      this.activity.resolutionTextRunnable.run();
   }
}
