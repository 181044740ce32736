// Stand-in for a library internal: androidx.activity's report-fully-drawn executor (q the pending runnable); named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.activity;

public class i_2 {
    public Runnable q;
}
