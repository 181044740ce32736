/*
 * Handles clicks for the mobile series player, and the actionId picks the action. Id 0 toggles
 * picture-in-picture, id 1 hides the controls, and any other id shows them and starts the
 * auto-hide timer.
 */
package ib.player.pages.series;

import android.os.Build;
import android.view.View;

public final class SeriesMobileClickListener implements View.OnClickListener {
    public final int actionId;
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobileClickListener(SeriesMobilePlayerActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        int i = this.actionId;
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        switch (i) {
            case 0:
                // On API 26 and above, the click exits the activity while in picture-in-picture
                // and enters it otherwise. Below 26 the click has no visible effect.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (seriesMobilePlayerActivity.isInPictureInPictureMode()) {
                        seriesMobilePlayerActivity.finish();
                    } else {
                        seriesMobilePlayerActivity.enterPictureInPicture();
                    }
                } else {
                    seriesMobilePlayerActivity.getClass();
                }
                break;
            case 1:
                // Acts only when the controls are visible. It cancels the pending hide task so
                // that task does not run later against a view that is already gone.
                if (seriesMobilePlayerActivity.controlsView.getVisibility() == View.VISIBLE) {
                    seriesMobilePlayerActivity.uiHandler.removeCallbacks(seriesMobilePlayerActivity.hideControlsTask);
                    seriesMobilePlayerActivity.controlsView.setVisibility(View.GONE);
                }
                break;
            default:
                // Only GONE counts here, not INVISIBLE. Showing the controls also schedules their
                // hide so they do not stay up indefinitely.
                if (seriesMobilePlayerActivity.controlsView.getVisibility() == View.GONE) {
                    seriesMobilePlayerActivity.controlsView.setVisibility(View.VISIBLE);
                    seriesMobilePlayerActivity.scheduleHideControls();
                }
                break;
        }
    }
}
