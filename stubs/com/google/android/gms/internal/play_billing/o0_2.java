// Stand-in for a library internal: Play Billing's logging helper; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class o0_2 {
    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
