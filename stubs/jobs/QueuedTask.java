// Stand-in for a library internal: a queued task (kind, target) (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package jobs;

public class QueuedTask implements Runnable {
    public final int kind;
    public final Object target;

    public QueuedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
