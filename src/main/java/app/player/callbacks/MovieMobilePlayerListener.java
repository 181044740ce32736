/*
 * Reacts to player state changes and errors for MovieMobilePlayerActivity. The end of the stream
 * closes the screen, readiness clears the retry counter and buffering restarts the controls
 * countdown. Errors restart playback from the start until the retries run out, and then an error
 * dialog is shown. retryCount lives on the activity and is what links one error to the next.
 */
package app.player.callbacks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.dialogs.PlaybackEndFragment;
import ib.player.pages.movie.MovieMobilePlayerActivity;

public final class MovieMobilePlayerListener implements Player.Listener {
   public final MovieMobilePlayerActivity activity;

   public MovieMobilePlayerListener(MovieMobilePlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      MovieMobilePlayerActivity current = this.activity;
      // States 4, 3 and 2 are Player.STATE_ENDED, STATE_READY and STATE_BUFFERING; STATE_IDLE is
      // ignored.
      if (state == 4) {
         current.releasePlayer();
         // Toast length 1 is Toast.LENGTH_LONG.
         Toast.makeText(current, current.labels.getMovie_ended(), 1).show();
         current.finish();
      } else if (state == 3) {
         current.retryCount = 0;
      } else if (state == 2) {
         // Only visible controls (0 is View.VISIBLE) have their hide countdown started over when
         // buffering begins.
         if (current.controlsLayout.getVisibility() == 0) {
            current.handler.removeCallbacks(current.hideControlsRunnable);
            current.scheduleHideControls();
         }
      }

   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      MovieMobilePlayerActivity current = this.activity;
      // 1002 is PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW; playback restarts at position 0
      // without counting as a retry.
      if (error.errorCode == 1002) {
         current.releasePlayer();
         current.startPlayback(0L, current.streamUrl);
      } else if (current.retryCount > 3) {
         current.releasePlayer();
         FragmentManager fragmentManager = current.getSupportFragmentManager();
         androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
         Fragment previous = fragmentManager.findFragmentByTag("fragment_error");
         if (previous != null) {
            // An error dialog already exists
            com.google.android.material.datepicker.e_2.l(transaction, previous, null, false);
            return;
         }
         PlaybackEndFragment dialog = PlaybackEndFragment.newInstance(current.labels.getPlay_back_error(), current.labels.getPlay_back_error_description(), true);
         // A kind 1 listener finishes the activity on a positive answer and does nothing on a
         // negative one.
         dialog.listener = new MovieErrorDialogListener(current, 1);
         dialog.show(fragmentManager, "fragment_error");
      } else {
         current.retryCount++;
         current.releasePlayer();
         current.startPlayback(0L, current.streamUrl);
      }

   }
}
