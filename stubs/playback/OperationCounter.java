// Stand-in for a library internal: a pending-operation counter (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package playback;

public class OperationCounter {
    public int pending;
}
