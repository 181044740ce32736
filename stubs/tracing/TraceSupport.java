// Stand-in for a library internal: androidx.tracing TraceCompat; named only by library-copy kinds of merged classes, no job of the app reaches it.
package tracing;

public final class TraceSupport {
    public static int level;
}
