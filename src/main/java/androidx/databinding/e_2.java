package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewDataBinding under a short name: the app's bindings implement and call its
 * members by those names. Each member hands on to the real one.
 */
public abstract class e_2 extends ViewDataBinding {

    /** The root view. */
    public final View t;

    protected e_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        t = root;
    }

    /** executeBindings. */
    public abstract void X();

    /** hasPendingBindings. */
    public abstract boolean Y();

    @Override
    protected final void executeBindings() {
        X();
    }

    @Override
    public final boolean hasPendingBindings() {
        return Y();
    }

    /** mapBindings. */
    public static Object[] b0(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** inflateInternal. */
    public static ViewDataBinding Z(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** setRootTag. */
    public final void d0(View root) {
        setRootTag(root);
    }

    /** requestRebind. */
    public final void c0() {
        requestRebind();
    }

    // The library's pending-rebind and executing flags (mPendingRebind, mIsExecutingPendingBindings),
    // its queue of collected listeners and its re-attach listener: named only by a library-copy kind
    // of app.focus.PeriodicTask (the library's rebind runnable), which no job of the app reaches.
    public boolean s;
    public boolean u;
    public static final java.lang.ref.ReferenceQueue z = new java.lang.ref.ReferenceQueue();
    public static final c_2 A = new c_2();
}
