// Stand-in for a library internal: Media3's ListenerSet.IterationFinishedEvent; named only by library-copy kinds of merged classes, no job of the app reaches it.
package util;

import androidx.media3.common.FlagSet;

public interface IterationFinishedListener {
    void dispatchPlayerEvents(Object listener, FlagSet flags);
}
