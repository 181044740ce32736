// Stand-in for a library internal: a Crashlytics continuation wrapper (kind, callable); named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.reporting;

public class ContinuationAdapter {
    public final int kind;
    public final Object target;

    public ContinuationAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
