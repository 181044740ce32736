// Stand-in for a library internal: Play services' OnFailureListener; named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

public interface FailureListener {
    void onTaskFailed(Exception e);
}
