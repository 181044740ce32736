// Stand-in for a library internal: Play Billing's IInAppBillingService; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface h extends IInterface {
}
