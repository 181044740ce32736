// Stand-in for a library internal: LifecycleRegistry under a short name (d handleLifecycleEvent); named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.lifecycle;

public class t_2 {
    public l_2 state;

    public void d(l_2 event) {
        state = event;
    }
}
