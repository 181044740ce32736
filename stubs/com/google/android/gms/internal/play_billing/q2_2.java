// Stand-in for a library internal: Play Billing's copy of AbstractResolvableFuture; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

public class q2_2 {
    public static final Helper u = new Helper();

    public Object value;

    /** The future's atomic helper: sets the value when it still holds the expected one. */
    public static final class Helper {
        public boolean w(q2_2 future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    /** Completes the future: wakes its waiters. */
    public static void d(q2_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
