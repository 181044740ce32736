// Stand-in for a library internal: leanback's BaseGridView under a short name; named only by
// a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package androidx.leanback.widget;

public abstract class f_2 {

    public abstract void setSelectedPosition(int position);
}
