/*
 * Copies playback diagnostics from ExoPlayer analytics callbacks into fields of the mobile series
 * player activity: the decoder name, the DRM scheme, a bitrate string and a resolution string.
 * Each callback only writes its own field, so the activity holds whatever value was reported last.
 */
package ib.player.pages.series;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.ListIterator;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SeriesMobileAnalyticsListener implements AnalyticsListener {
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobileAnalyticsListener(SeriesMobilePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        seriesMobilePlayerActivity.decoderName = decoderName;
    }

    @Override
    public final void onDrmSessionAcquired(EventTime eventTime, int state) {
        Log.d("ExoPlayer", "DRM Session Acquired");
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        // Goes through every current track group but reads only format 0 of each one. A group
        // without DRM data leaves drmScheme unchanged, so when several groups carry DRM data the
        // last one overwrites the earlier ones.
        ListIterator it = seriesMobilePlayerActivity.exoPlayer.getCurrentTracks().getGroups().listIterator(0);
        while (it.hasNext()) {
            DrmInitData drmInitData = ((Tracks.Group) it.next()).getTrackFormat(0).drmInitData;
            if (drmInitData != null) {
                seriesMobilePlayerActivity.drmScheme = drmInitData.schemeType;
            }
        }
    }

    @Override
    public final void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Estimates of zero or less are ignored, so the previous text stays. Integer division
        // truncates, e.g. 2,499,999 gives "2499 Kb/s".
        if (bitrateEstimate > 0) {
            SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
            seriesMobilePlayerActivity.bitrate = bitrateEstimate / 1000 + " Kb/s";
        }
    }

    @Override
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        // For example, a 1920 by 1080 frame gives "1920x1080".
        String str = videoSize.width + "x" + videoSize.height;
        this.activity.resolution = str;
    }
}
