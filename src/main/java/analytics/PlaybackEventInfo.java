package analytics;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** The moment and media of a player event (Media3's AnalyticsListener.EventTime) as PlaybackStatsListener passes it. */
public final class PlaybackEventInfo {
    public final AnalyticsListener.EventTime eventTime;

    public PlaybackEventInfo(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
