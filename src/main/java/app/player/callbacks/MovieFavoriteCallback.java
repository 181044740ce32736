/*
 * Runs after a change to favorites or recent movies succeeds on MovieMobilePlayerActivity. It
 * copies the updated list from AppContextHolder into prefHelper so that both hold the same
 * entries. Kind 0 follows a removal and kind 1 an addition, each with a short toast; kind 2 and
 * any other kind copy the recent movies without a message.
 */
package app.player.callbacks;

import android.widget.Toast;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;
import ib.player.pages.movie.MovieMobilePlayerActivity;

public final class MovieFavoriteCallback implements Task {
   public final int kind;
   public final MovieMobilePlayerActivity activity;

   public MovieFavoriteCallback(MovieMobilePlayerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onSuccess() {
      switch (this.kind) {
         case 0:
            this.activity.prefHelper.setFavoriteMovies(AppContextHolder.getInstance(this.activity).getFavoriteMovies());
            // Toast length 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, this.activity.labels.getMovie_is_removed_from_fav(), 0).show();
            break;
         case 1:
            this.activity.prefHelper.setFavoriteMovies(AppContextHolder.getInstance(this.activity).getFavoriteMovies());
            Toast.makeText(this.activity, this.activity.labels.getMovie_is_added_to_fav(), 0).show();
            break;
         case 2:
            // Kind 2 and the default both sync the recent list only; favorites are left untouched.
            this.activity.prefHelper.setRecentMovies(AppContextHolder.getInstance(this.activity).getRecentMovies());
            break;
         default:
            this.activity.prefHelper.setRecentMovies(AppContextHolder.getInstance(this.activity).getRecentMovies());
      }
   }
}
