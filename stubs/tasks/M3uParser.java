// Stand-in for a library internal: a merged holder of Play services' task internals (value, target); named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

public class M3uParser {
    public Object value;
    public Object target;
}
