// Stand-in for a library internal: Media3's Loader (its DONT_RETRY action); named only by library-copy kinds of merged classes, no job of the app reaches it.
package loading;

public final class TaskLoader {
    public static final LoadErrorAction NO_RETRY = new LoadErrorAction();
}
