package q0;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** AnalyticsListener.EventTime under the name the optimizer gave it (the library's class is final, so this holds it). */
public final class b_2 {

    public final AnalyticsListener.EventTime eventTime;

    public b_2(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
