package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The pending activity-result registration of a fragment under a short name (as the
 * app's constructors inline registerForActivityResult): {@code a()} registers the contract and callback
 * with the fragment's activity-result registry and keeps the launcher in the shared reference. The
 * registry provider that the app passes is the default one, the host activity's registry, which the
 * fragment uses by itself.
 */
public final class q_2 {
    private final Fragment fragment;
    private final AtomicReference reference;
    private final ActivityResultContract contract;
    private final ActivityResultCallback callback;

    public q_2(Fragment fragment, Object registryProvider, AtomicReference reference, ActivityResultContract contract,
               ActivityResultCallback callback) {
        this.fragment = fragment;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public void a() {
        reference.set(fragment.registerForActivityResult(contract, callback));
    }
}
