// Stand-in for a library internal: a value source that dispatches to its listeners (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package listeners;

public class ValueSource {
    public void dispatch(Object value) {
    }
}
