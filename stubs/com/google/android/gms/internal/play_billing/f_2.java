// Stand-in for a library internal: Play Billing's IInAppBillingService proxy; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

public class f_2 extends remote.BaseProxy implements h {
    public f_2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
