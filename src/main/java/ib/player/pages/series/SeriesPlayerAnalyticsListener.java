/*
 * Copies ExoPlayer analytics into fields of SeriesPlayerActivity: the decoder name, the DRM
 * scheme, a bitrate string and a resolution string. Each callback only assigns its own field, so
 * each field holds the most recent report.
 */
package ib.player.pages.series;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.ListIterator;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SeriesPlayerAnalyticsListener implements AnalyticsListener {
    public final SeriesPlayerActivity activity;

    public SeriesPlayerAnalyticsListener(SeriesPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        activity.decoderName = decoderName;
    }

    @Override
    public final void onDrmSessionAcquired(EventTime eventTime, int state) {
        Log.d("ExoPlayer", "DRM Session Acquired");
        SeriesPlayerActivity tvPlayerActivity = this.activity;
        // Reads only format 0 of each current track group. A group without DRM data changes
        // nothing, and a later group with DRM data overwrites the scheme stored by an earlier one.
        ListIterator it = tvPlayerActivity.exoPlayer.getCurrentTracks().getGroups().listIterator(0);
        while (it.hasNext()) {
            DrmInitData drmInitData = ((Tracks.Group) it.next()).getTrackFormat(0).drmInitData;
            if (drmInitData != null) {
                tvPlayerActivity.drmScheme = drmInitData.schemeType;
            }
        }
    }

    @Override
    public final void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Non-positive estimates are skipped and the previous text is kept. Division truncates,
        // e.g. 999 becomes "0 Kb/s".
        if (bitrateEstimate > 0) {
            SeriesPlayerActivity tvPlayerActivity = this.activity;
            tvPlayerActivity.bitrate = bitrateEstimate / 1000 + " Kb/s";
        }
    }

    @Override
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        // For example, 1280 by 720 becomes "1280x720".
        String str = videoSize.width + "x" + videoSize.height;
        this.activity.resolution = str;
    }
}
