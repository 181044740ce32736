// Stand-in for a library internal: Play services' Tasks (forResult, whenAll); named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.net.tls;

import java.util.Collection;

import tasks.PendingTask;

public class CallbackBase {
    public static PendingTask completed(Object result) {
        PendingTask task = new PendingTask();
        task.complete();
        return task;
    }

    public static PendingTask whenAll(Collection tasks) {
        return completed(null);
    }
}
