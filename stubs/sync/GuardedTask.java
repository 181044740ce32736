// Stand-in for a library internal: an unidentified task run under a lock; named only by a
// library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package sync;

public final class GuardedTask {

    public final Object lock = new Object();
    public Object worker;
}
