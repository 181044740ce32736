package ib.player.base.helper;

/**
 * Receives the outcome of billing operations.
 */
public interface BillingUiCallback {
    void onPurchaseAcknowledged();
    void onBillingError(String message);
}
