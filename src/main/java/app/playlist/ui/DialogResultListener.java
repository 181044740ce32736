/*
 * Passes dialog and billing results to the playlist screen. Done closes the add dialog and reloads
 * the playlists; confirm ends the app. An acknowledged purchase resets a retry counter and
 * retries, and a billing error is shown as a toast. Dismiss and cancel do nothing.
 */
package app.playlist.ui;

import android.widget.Toast;

import ib.player.base.helper.BillingUiCallback;
import ib.player.pages.playlist.PlaylistActivity;

import app.dialogs.DoneListener;
import app.dialogs.PlaybackCallback;

public final class DialogResultListener implements BillingUiCallback, DoneListener, PlaybackCallback {
    public final PlaylistActivity activity;

    public DialogResultListener(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onDone() {
        PlaylistActivity playlist_activity = this.activity;
        playlist_activity.fromHome = false;
        playlist_activity.addFragment.dismiss();
        playlist_activity.reloadPlaylists();
    }

    // Closes the app completely
    @Override
    public final void onConfirmed() {
        PlaylistActivity activity = this.activity;
        activity.finishAffinity();
        System.exit(0);
    }

    @Override
    public final void onPurchaseAcknowledged() {
        PlaylistActivity playlistActivity = this.activity;
        // The counter is reset before retryRequest so the retry starts from zero.
        playlistActivity.retryCount3 = 0;
        playlistActivity.retryRequest();
    }

    @Override
    public final void onBillingError(String str) {
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }
}
