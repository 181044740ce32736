// Stand-in for a library internal: a task queue (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

public interface TaskQueue {
}
