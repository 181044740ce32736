// Stand-in for a library internal: a loader listener with its outcome (Media3 / Play services); named only by library-copy kinds of merged classes, no job of the app reaches it.
package download;

import tasks.TaskSource;

public class LoadListener {
    public final TaskSource outcome = new TaskSource();

    public void onLoaded() {
        outcome.resolve(null);
    }
}
