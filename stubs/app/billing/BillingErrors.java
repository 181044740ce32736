// Stand-in for a library internal: Play Billing's table of BillingResult constants; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingErrors {
    public static final BillingResult UNKNOWN = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build();
}
