// Stand-in for a library internal: the worker of sync.GuardedTask; named only by a library-copy kind
// of app.focus.PeriodicTask, no job of the app reaches it.
package sync;

public final class Worker {

    public void process() {
    }
}
