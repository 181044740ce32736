// Stand-in for a library internal: Play Billing's copy of CallbackToFutureAdapter.Completer; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

public class r2_2 {
    public Object a;
    public t2_2 b;
    public Object c;
    public boolean d;
}
