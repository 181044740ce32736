package androidx.activity.result;

/**
 * ActivityResultCallback under the name the optimizer gave it: the app's callback implements
 * {@code a(Object)}, which receives the result as an {@link a_2}.
 */
public interface b_2 extends ActivityResultCallback<ActivityResult> {

    void a(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        a(new a_2(result));
    }
}
