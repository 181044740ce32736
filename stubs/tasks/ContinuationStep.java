// Stand-in for a library internal: Play services' SuccessContinuation; named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

public interface ContinuationStep {
    PendingTask onSettingsLoaded(Object result);
}
