// Stand-in for a library internal: Glide's ActiveResources (its reference queue and the release of a
// collected resource); named only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package cache;

public final class ReferenceTracker {

    public Object referenceQueue;

    public void release(TrackedReference reference) {
    }
}
