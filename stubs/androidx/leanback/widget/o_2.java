// Stand-in for a library internal: a leanback class under a short name whose B0() a posted
// runnable calls; named only by library-copy kinds of merged classes (app.focus.PeriodicTask), no
// job of the app reaches it.
package androidx.leanback.widget;

public abstract class o_2 {

    public abstract void B0();
}
