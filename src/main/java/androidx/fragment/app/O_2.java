package androidx.fragment.app;

import android.os.Bundle;

/**
 * FragmentResultListener under the name the optimizer gave it: the app implements {@code h}, which
 * receives the result (GUIDE "Names and the floor").
 */
public interface O_2 extends FragmentResultListener {

    /** onFragmentResult, without the request key. */
    void h(Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        h(result);
    }
}
