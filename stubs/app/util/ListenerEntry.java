// Stand-in for a library internal: Media3's ListenerSet.ListenerHolder (listener, event flags,
// pending and released marks); named only by a library-copy kind of app.focus.FocusRunnable, no job
// of the app reaches it.
package app.util;

import java.util.HashSet;
import java.util.Set;

public final class ListenerEntry {

    public Object listener;
    public final Set<Integer> flags = new HashSet<>();
    public boolean pending;
    public boolean released;
}
