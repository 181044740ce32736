/*
 * Handles touches for three targets chosen by kind: the close control of
 * EpisodeGroupDialogFragment, its action text, and, for any other kind, a TapHandler that tracks
 * repeated taps. kind must match target's class, since target is cast without a check.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import app.gestures.TapHandler;
import ib.player.pages.series.SeriesMobileCallback;
import ib.player.pages.series.SeriesMobilePlayerActivity;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent){
        switch (kind) {
            case 0: {
                EpisodeGroupDialogFragment dialog = (EpisodeGroupDialogFragment) target;
                // A cancelled gesture restores the normal tint, since no UP will arrive to do it.
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    dialog.closeButton.setColorFilter(dialog.getResources().getColor(2131100555));
                }
                // Returning true on DOWN keeps the rest of the gesture coming to this view, so the
                // UP below is received.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    dialog.closeButton.setColorFilter(dialog.getResources().getColor(2131099793));
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dialog.closeButton.setColorFilter(dialog.getResources().getColor(2131100555));
                    dialog.dismiss();
                    return false;
                } else {
                    return false;
                }
            }

            case 1: {
                EpisodeGroupDialogFragment dialog = (EpisodeGroupDialogFragment) target;
                if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    dialog.actionView.setTextColor(dialog.getResources().getColor(2131099787));
                }
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    dialog.actionView.setTextColor(dialog.getResources().getColor(2131099793));
                    return true;
                } else if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dialog.actionView.setTextColor(dialog.getResources().getColor(2131099787));
                    SeriesMobileCallback seriesMobileCallback = dialog.host;
                    SeriesMobilePlayerActivity seriesMobilePlayerActivity = seriesMobileCallback.activity;
                    // On release the player is released and the activity behind host is finished
                    // before the dialog is dismissed.
                    seriesMobilePlayerActivity.releasePlayer();
                    seriesMobilePlayerActivity.finish();
                    dialog.dismiss();
                    return false;
                } else {
                    return false;
                }
            }

            default: {
                TapHandler tapHandler = (TapHandler) this.target;
                // Action 1 is ACTION_UP. repeatedTap is cleared when more than 300 ms have passed
                // since the last tap or the clock went backwards. It is then set true after onTap,
                // so onTap sees true only for a tap within 300 ms of the previous one. Taps at
                // 1000 and 1200 ms give 200, keeping it true.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - tapHandler.lastTapTime;
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        tapHandler.repeatedTap = false;
                    }
                    tapHandler.onTap();
                    tapHandler.repeatedTap = true;
                    tapHandler.lastTapTime = System.currentTimeMillis();
                }
                // Returns false so the view's own handling still runs.
                return false;
            }
        }
    }
}
