// Stand-in for a library internal: Play Billing's copy of CallbackToFutureAdapter.SafeFuture; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

public class t2_2 {
    public s2_2 q;
}
