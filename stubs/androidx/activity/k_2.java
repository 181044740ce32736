// Stand-in for a library internal: androidx.activity's FullyDrawnReporter (a its reporting runnable); named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.activity;

public class k_2 {
    public boolean reported;

    public static void a(k_2 reporter) {
        reporter.reported = true;
    }
}
