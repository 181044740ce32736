// Stand-in for a library internal: FragmentManager's execPendingActions under a short name
// (the app's code receives the real FragmentManager); named only by a library-copy kind of
// app.focus.PeriodicTask, no job of the app reaches it.
package androidx.fragment.app;

public abstract class K_2 {

    public abstract boolean y(boolean allowStateLoss);
}
