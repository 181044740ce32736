// Stand-in for a library internal: Play Billing's BillingClientImpl as its copied code reaches it; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.h;

public class OwnerAdapter {
    public Context context;
    public h billingService;

    public void logFailure(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "operation " + operation + " failed (" + reason + "): " + result.getDebugMessage());
    }
}
