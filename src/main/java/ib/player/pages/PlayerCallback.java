/*
 * Answers the dialogs MainActivity opens: confirming leaves the app, cancelling does nothing, and
 * dismissal restores the action icon's play image that confirmExit had changed.
 */
package ib.player.pages;

import ib.player.R;

import app.dialogs.PlaybackCallback;

public final class PlayerCallback implements PlaybackCallback {
    public final MainActivity activity;

    public PlayerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onConfirmed() {
        activity.onExitConfirmed();
    }

    @Override
    public void  onDismissed() {
        activity.actionIcon.setImageResource(R.drawable.play);
    }
}
