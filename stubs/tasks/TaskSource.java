// Stand-in for a library internal: Play services' TaskCompletionSource; named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

public class TaskSource {
    public final PendingTask owner = new PendingTask();

    public void resolve(Object result) {
        owner.complete();
    }

    public void fail(Exception e) {
        owner.complete();
    }
}
