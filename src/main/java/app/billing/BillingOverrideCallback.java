/*
 * Binder stub that registers itself under the billing-override callback interface descriptor and
 * keeps the callback it was built with.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.r2_2;

public final class BillingOverrideCallback extends ipc.BaseStub {
    public final r2_2 callback;

    public BillingOverrideCallback(r2_2 stub) {
        attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        callback = stub;
    }
}
