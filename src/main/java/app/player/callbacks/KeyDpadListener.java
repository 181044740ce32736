/*
 * Maps the D-pad left and right keys to a 30-unit seek backward or forward on one of three player
 * activities, chosen by kind: 0 is the movie player, 1 the catch-up player and any other kind the
 * series player. Only key-down events act, and only those two keys are consumed, so every other
 * key goes on to the view's normal handling.
 */
package app.player.callbacks;

import android.view.KeyEvent;
import android.view.View;

import ib.player.base.PipPlayerActivity;
import ib.player.pages.catchup.CatchUpPlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;

public final class KeyDpadListener implements View.OnKeyListener {
   public final int kind;
   public final PipPlayerActivity activity;

   public KeyDpadListener(PipPlayerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      int kind = this.kind;
      boolean handled = false;
      PipPlayerActivity current = this.activity;
      switch (kind) {
         case 0:
            // The activity must match the kind, or the first key event throws ClassCastException.
            MoviePlayerActivity moviePlayer = (MoviePlayerActivity)current;
            // Action 0 is KeyEvent.ACTION_DOWN, so releasing the key does not seek again, while a
            // held key's repeated down events keep seeking.
            if (event.getAction() == 0) {
               // 21 and 22 are KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT.
               if (keyCode == 21) {
                  moviePlayer.seekBackward(30);
                  handled = true;
               } else if (keyCode == 22) {
                  moviePlayer.seekForward(30);
                  handled = true;
               }
            }
            break;
         case 1:
            CatchUpPlayerActivity catchUpPlayer = (CatchUpPlayerActivity)current;
            if (event.getAction() == 0) {
               if (keyCode == 21) {
                  catchUpPlayer.seekBackward(30);
                  handled = true;
               } else if (keyCode == 22) {
                  catchUpPlayer.seekForward(30);
                  handled = true;
               }
            }
            break;
         default:
            SeriesPlayerActivity seriesPlayer = (SeriesPlayerActivity)current;
            if (event.getAction() == 0) {
               if (keyCode == 21) {
                  seriesPlayer.seekBackward(30);
                  handled = true;
               } else if (keyCode == 22) {
                  seriesPlayer.seekForward(30);
                  handled = true;
               }
            }
      }

      // True consumes the event; false lets the view handle the key as usual.
      return handled;
   }
}
