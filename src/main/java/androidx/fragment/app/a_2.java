package androidx.fragment.app;

/**
 * A fragment transaction (BackStackRecord) under a short name: the app's code
 * builds and commits it by those names. It wraps the real transaction.
 */
public final class a_2 {

    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** replace. */
    public a_2 i(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** addToBackStack. */
    public a_2 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit, or commitAllowingStateLoss. */
    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
