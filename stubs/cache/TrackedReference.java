// Stand-in for a library internal: Glide's ActiveResources.ResourceWeakReference; named only by a
// library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package cache;

import java.lang.ref.WeakReference;

public final class TrackedReference extends WeakReference<Object> {

    public TrackedReference(Object referent) {
        super(referent);
    }
}
