// Stand-in for a library internal: Crashlytics' CrashlyticsWorker (lock, tail task, executor); named only by library-copy kinds of merged classes, no job of the app reaches it.
package workers;

import java.util.concurrent.Executor;

import tasks.PendingTask;

public class SerialWorker {
    public final Object lock = new Object();
    public PendingTask tail = new PendingTask();
    public Executor executor = Runnable::run;
}
