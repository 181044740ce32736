// Stand-in for a library internal: a value listener (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package listeners;

public interface ValueListener {
    void onValue(Object value);
}
