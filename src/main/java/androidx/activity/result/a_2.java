package androidx.activity.result;

import android.content.Intent;

/**
 * ActivityResult under the name the optimizer gave it: the app reads the result code as {@code b} and
 * the returned data as {@code q}.
 */
public final class a_2 {
    public final int b;
    public final Intent q;

    public a_2(ActivityResult result) {
        this.b = result.getResultCode();
        this.q = result.getData();
    }
}
