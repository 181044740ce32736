package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A fragment's activity-result launcher under a short name: {@code a(input)} launches
 * through the launcher that the registration (q_2) left in the shared reference.
 */
public final class n_2 {
    private final AtomicReference reference;

    public n_2(AtomicReference reference) {
        this.reference = reference;
    }

    public void a(Object input) {
        ActivityResultLauncher launcher = (ActivityResultLauncher) reference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.launch(input);
    }
}
