package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

/**
 * The app's Fragment base under a short name: the app's fragments call the members below by these
 * short names. Each member hands on to the real one.
 */
public class t_2 extends Fragment {

    /** The arguments (mArguments). */
    public Bundle u;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        u = args;
    }

    public final Context j() {
        return getContext();
    }

    /**
     * mState as the app's constructors read it (they inline registerForActivityResult): a fragment under
     * construction is INITIALIZING (-1).
     */
    public final int b = -1;

    /** mOnPreAttachedListeners: activity-result registrations (q_2) made in a constructor, run on attach. */
    public final java.util.ArrayList g0 = new java.util.ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        for (Object registration : g0) {
            ((q_2) registration).a();
        }
        g0.clear();
    }
}
