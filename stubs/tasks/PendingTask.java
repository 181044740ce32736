// Stand-in for a library internal: Play services' Task (zzw) and its completion; named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

import java.util.concurrent.Executor;

public class PendingTask {
    public boolean complete;

    public PendingTask chain(Executor executor, Object continuation) {
        return new PendingTask();
    }

    public void complete() {
        complete = true;
    }

    public void execute() {
    }
}
