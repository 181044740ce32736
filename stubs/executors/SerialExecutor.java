// Stand-in for a library internal: a serial executor (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package executors;

import tasks.TaskQueue;

public class SerialExecutor implements TaskQueue {
    public void submit(Runnable task) {
        task.run();
    }
}
