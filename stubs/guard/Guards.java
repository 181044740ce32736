// Stand-in for a library internal: a library's Preconditions.checkNotNull; named only by library-copy kinds of merged classes, no job of the app reaches it.
package guard;

public final class Guards {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
