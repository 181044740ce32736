// Stand-in for a library internal: an R8 outline of a library's message building; named only by library-copy kinds of merged classes, no job of the app reaches it.
package text;

public final class Messages {
    public static StringBuilder buildMessage(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
