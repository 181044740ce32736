/*
 * Once a VideoView's media is prepared, mutes both stereo channels and sets the MediaPlayer to
 * loop, giving a silent, repeating background clip.
 */
package ib.player.pages.playlist;

import android.media.MediaPlayer;
import android.widget.VideoView;

public class BackgroundVideoStart implements MediaPlayer.OnPreparedListener {
    public VideoView videoView;

    public BackgroundVideoStart(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setVolume(0, 0);
        mp.setLooping(true);
    }
}
