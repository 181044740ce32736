package payment;

import android.widget.Toast;

import app.dialogs.ActivationFragment;

import ib.player.base.helper.BillingUiCallback;

/** Play Billing result of the activation dialog: a purchase is reported to the backend. */
public final class PaymentListener implements BillingUiCallback {
    public final ActivationFragment fragment;

    public PaymentListener(ActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseAcknowledged() {
        fragment.retryCount = 0;
        fragment.requestPayment();
    }

    @Override
    public void onBillingError(String message) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
