// Stand-in for a library internal: Media3's DefaultAnalyticsCollector; named only by library-copy kinds of merged classes, no job of the app reaches it.
package analytics;

import android.util.SparseArray;

public final class PlaybackEventCollector {
    public final SparseArray eventTimes = new SparseArray();
}
