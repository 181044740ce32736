package app.player.ui;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.ListIterator;

public final class PlaybackInfoListener implements q0.c_2 {

    public final LiveChannelFragment fragment;

    public PlaybackInfoListener(LiveChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(q0.b_2 eventTime, int trackType, long bytes, long bitrate) {
        if (bitrate > 0)
            fragment.bitrateText.setText((bitrate / 1000) + " Kb/s");
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        fragment.resolutionText.setText(videoSize.width + "x" + videoSize.height);
    }

    @Override
    public void a(String message) {
        fragment.messageText.setText(message);
    }

    @Override
    public void d() {
        Log.d("ExoPlayer", "DRM Session Acquired");
        LiveChannelFragment f = fragment;
        ListIterator li = f.player.getCurrentTracks().getGroups().listIterator(0);
        while (li.hasNext()) {
            DrmInitData d = ((Tracks.Group) li.next()).getTrackFormat(0).drmInitData;
            if (d != null)
                f.drmText.setText(d.schemeType);
        }
    }
}
