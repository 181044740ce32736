package q0;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * AnalyticsListener under the name the optimizer gave it, with the callbacks the app's listeners
 * implement under its names and trimmed arguments (GUIDE "Names and the floor"). Each real callback
 * hands on to the app's one.
 */
public interface c_2 extends AnalyticsListener {

    /** onBandwidthEstimate. */
    void e(b_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    /** onVideoSizeChanged, without the event time. */
    void onVideoSizeChanged(VideoSize videoSize);

    /** onVideoDecoderInitialized: the decoder's name. */
    void a(String decoderName);

    /** onDrmSessionAcquired. */
    void d();

    @Override
    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        e(new b_2(eventTime), totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        onVideoSizeChanged(videoSize);
    }

    @Override
    default void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        a(decoderName);
    }

    @Override
    default void onDrmSessionAcquired(EventTime eventTime, int state) {
        d();
    }
}
