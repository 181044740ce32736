/*
 * Handles the dialog buttons of CatchUpPlayerActivity, and the kind chooses the behaviour. With
 * kind 0, onExit plays the next programme and onPlayNext closes the player. With any other kind,
 * onExit does nothing, while onPlayNext closes the exit dialog, releases the player and finishes
 * the activity.
 */
package ib.player.pages.catchup;

import app.dialogs.PlaybackCallback;
import app.dialogs.PlaybackEndListener;

public final class CatchupPlayerListener implements PlaybackEndListener, PlaybackCallback {

    public final int kind;
    public final CatchUpPlayerActivity activity;

    public CatchupPlayerListener(CatchUpPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void releaseListeners() {}

    @Override
    public void onDismissed() {}

    // The confirm button of the exit dialog is its "yes" (onPlayNext), its cancel button the "no" (onExit).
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
                CatchUpPlayerActivity catchUpPlayerActivity = this.activity;
                // At the last programme, where currentIndex equals size - 1, nothing happens, so
                // the index never runs past the list; with 4 programmes it stops at 3.
                if (catchUpPlayerActivity.currentIndex < catchUpPlayerActivity.programs.size() - 1) {
                    catchUpPlayerActivity.currentIndex++;
                    catchUpPlayerActivity.playAt(catchUpPlayerActivity.currentIndex);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlayNext() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            default:
                CatchUpPlayerActivity catchUpPlayerActivity = this.activity;
                // The dialog is dismissed and the player released, in that order, before finish.
                catchUpPlayerActivity.exitDialog.dismiss();
                catchUpPlayerActivity.releasePlayer();
                catchUpPlayerActivity.finish();
                break;
        }
    }
}
