// Stand-in for a library internal: a pair of values (androidx.core Pair); named only by library-copy kinds of merged classes, no job of the app reaches it.
package support;

public class Pair {
    public Object first;
    public Object second;
}
