/*
 * Base activity for players that moves into picture-in-picture when the user leaves the screen.
 * The static currentInstance and inPipMode fields let other code close a floating player through
 * finishIfInPip. Subclasses must set playerView and controlsLayout before any PiP event arrives,
 * because the controls are hidden in PiP and shown again when it ends.
 */
package ib.player.base;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import activity.BaseCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import ib.player.base.view.SubtitleView;

public abstract class PipPlayerActivity extends BaseCompatActivity {
    public ExoPlayer exoPlayer;
    public PlayerView playerView;
    /**
     * Holds the result of enterPictureInPictureMode and is cleared when PiP ends; it is static so
     * that finishIfInPip can read it without an instance.
     */
    public static boolean inPipMode = false;
    public static PipPlayerActivity currentInstance = null;

    public AspectRatioFrameLayout aspectFrame;
    public SubtitleView subtitleView;
    public ConstraintLayout controlsLayout;

    public static void finishIfInPip() {
        if (inPipMode && currentInstance != null) {
            // Above API 26, a window that is really in PiP sends its task back before it finishes.
            if (Build.VERSION.SDK_INT > 26 && currentInstance.isInPictureInPictureMode()) {
                currentInstance.moveTaskToBack(false);
            }
            currentInstance.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentInstance = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clear only if this instance owns the field
        if (currentInstance != null && currentInstance == this) {
            currentInstance = null;
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            controlsLayout.setVisibility(View.GONE);
            playerView.setUseController(false);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            playerView.setUseController(true);
            inPipMode = false;
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isInPictureInPictureMode()) {
            // The controls are hidden before entering so the PiP window shows none, and they come
            // back if entering fails.
            controlsLayout.setVisibility(View.GONE);
            enterPictureInPicture();
            if (!inPipMode) {
                controlsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Rational aspectRatio = new Rational(playerView.getWidth(), playerView.getHeight());
            PictureInPictureParams.Builder build = new PictureInPictureParams.Builder();
            // The system accepts PiP ratios only between about 1:2.39 and 2.39:1. A 1920x1080 view
            // gives 1.78 and keeps it. A zero-height view gives an infinite or NaN ratio, which
            // fails both tests and falls back to 16:9.
            if (aspectRatio.doubleValue() > 0.418 && aspectRatio.doubleValue() < 2.39) {
                build.setAspectRatio(aspectRatio);
            } else {
                build.setAspectRatio(new Rational(16, 9));
            }
            inPipMode = enterPictureInPictureMode(build.build());
        }
    }

}
