package ib.player.pages.series;

import android.os.SystemClock;
import android.view.View;

/**
 * Runs once per second on uiHandler to count down and then hide an overlay. taskId 0 handles the
 * controls, using controlsCountdown and hideControlsTask; any other id handles infoView, using
 * infoCountdown and hideInfoTask. Each run either decrements the counter and posts the task again,
 * or hides the view when the counter is below 1.
 */
public final class SeriesPlayerHideTask implements Runnable {
    public final int taskId;
    public final SeriesPlayerActivity activity;

    public SeriesPlayerHideTask(SeriesPlayerActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                SeriesPlayerActivity activity = this.activity;
                int countdown = activity.controlsCountdown;
                // Starting at 3, runs 1 to 3 reduce the counter to 2, 1 and 0. Run 4 hides the
                // controls, about 3 seconds after the first run.
                if (countdown < 1) {
                    activity.setControlsVisibility(false);
                    activity.controlsView.setVisibility(View.GONE);
                } else {
                    activity.controlsCountdown = countdown - 1;
                    // The task posted here is the activity's hideControlsTask field, not
                    // necessarily this instance. Removing that field's callbacks therefore stops
                    // the chain.
                    activity.uiHandler.postAtTime(
                            activity.hideControlsTask,
                            SystemClock.uptimeMillis() + 1000L
                    );
                }
                return;
            }
            default: {
                SeriesPlayerActivity activity = this.activity;
                int countdown = activity.infoCountdown;
                // Same countdown as above, but only infoView is hidden, with no call to
                // setControlsVisibility.
                if (countdown < 1) {
                    activity.infoView.setVisibility(View.GONE);
                } else {
                    activity.infoCountdown = countdown - 1;
                    activity.uiHandler.postAtTime(
                            activity.hideInfoTask,
                            SystemClock.uptimeMillis() + 1000L
                    );
                }
                return;
            }
        }
    }
}
