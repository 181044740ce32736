package analytics;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Media3's AnalyticsListener as the movie players' stream-info listeners implement it: the bandwidth
 * estimate, the DRM session, the video size and the video decoder's name, each handed on from the
 * player's own callback.
 */
public interface PlaybackStatsListener extends AnalyticsListener {

    void onBitrateChanged(PlaybackEventInfo eventInfo, int loadTime, long bytesLoaded, long bitrate);

    void onDrmSessionAcquired();

    void onVideoSizeChanged(VideoSize videoSize);

    void setSessionLabel(String label);

    @Override
    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        onBitrateChanged(new PlaybackEventInfo(eventTime), totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    default void onDrmSessionAcquired(EventTime eventTime, int state) {
        onDrmSessionAcquired();
    }

    @Override
    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        onVideoSizeChanged(videoSize);
    }

    @Override
    default void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs,
                                           long initializationDurationMs) {
        setSessionLabel(decoderName);
    }
}
