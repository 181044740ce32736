// Stand-in for a library internal: Media3's AnalyticsListener.Events; named only by library-copy kinds of merged classes, no job of the app reaches it.
package playback;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;

public final class EventSet {
    public final FlagSet flags;
    public final SparseArray eventTimes;

    public EventSet(FlagSet flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
