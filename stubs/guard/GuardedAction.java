// Stand-in for a library internal: datatransport's SynchronizationGuard.CriticalSection; named only by library-copy kinds of merged classes, no job of the app reaches it.
package guard;

public interface GuardedAction {
    Object execute();
}
