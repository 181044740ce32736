/*
 * Reports playback statistics from a LiveChannelFragment's player into that fragment's text views.
 * Media3 calls it with bandwidth, video size, decoder and DRM events.
 */
package app.player.ui;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.ListIterator;

public final class PlaybackInfoListener implements AnalyticsListener {

    public final LiveChannelFragment fragment;

    public PlaybackInfoListener(LiveChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrate) {
        // Estimates of 0 or less leave the old text; 2500000 bits per second shows as "2500 Kb/s".
        if (bitrate > 0)
            fragment.bitrateText.setText((bitrate / 1000) + " Kb/s");
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        fragment.resolutionText.setText(videoSize.width + "x" + videoSize.height);
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String message, long initializedTimestampMs, long initializationDurationMs) {
        fragment.messageText.setText(message);
    }

    @Override
    public void onDrmSessionAcquired(EventTime eventTime, int state) {
        Log.d("ExoPlayer", "DRM Session Acquired");
        LiveChannelFragment f = fragment;
        // Scans every track group of the current tracks but reads only format 0 of each. Each
        // match overwrites the text, so the last group with DRM data decides what is shown.
        ListIterator li = f.player.getCurrentTracks().getGroups().listIterator(0);
        while (li.hasNext()) {
            DrmInitData d = ((Tracks.Group) li.next()).getTrackFormat(0).drmInitData;
            if (d != null)
                f.drmText.setText(d.schemeType);
        }
    }
}
