/*
 * Restarts a VideoView from its beginning each time its media finishes, so a background clip keeps
 * playing; with a null view the callback does nothing.
 */
package ib.player.pages.playlist;

import android.media.MediaPlayer;
import android.widget.VideoView;

public class BackgroundVideoLoop implements MediaPlayer.OnCompletionListener {
    public VideoView videoView;

    public BackgroundVideoLoop(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        VideoView view = videoView;
        if (view != null) {
            view.seekTo(0);
            view.start();
        }
    }
}
