// Stand-in for a library internal: a library's initialised flag under its lock; named only by library-copy kinds of merged classes, no job of the app reaches it.
package runtime;

public final class LibraryState {
    public static final Object LOCK = new Object();
    public static boolean initialized;
}
