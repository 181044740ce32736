// Stand-in for a library internal: Crashlytics' Utils.awaitEvenIfOnMainThread; named only by library-copy kinds of merged classes, no job of the app reaches it.
package crash;

import tasks.PendingTask;

public final class TaskAwait {
    public static Object await(PendingTask task) throws Exception {
        return null;
    }
}
