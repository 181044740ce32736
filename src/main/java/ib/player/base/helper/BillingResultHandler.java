/*
 * Relays Play Billing results to a BillingManager. Each queried purchase goes to handlePurchase,
 * the first product details are cached on the manager, and acknowledgement outcomes go to the
 * manager's uiCallback. Response code 0 is the library's OK; any other code is logged or reported
 * with its debug message.
 */
package ib.player.base.helper;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles Play Billing results on behalf of a {@link BillingManager}.
 */
public final class BillingResultHandler {

    public final BillingManager manager;

    public BillingResultHandler(BillingManager manager) {
        this.manager = manager;
    }

    public void onPurchasesQueried(BillingResult result, List<Purchase> purchases) {

        if (result.getResponseCode() == 0) {
            // A null or empty list is only logged, so nothing is handled.
            if (purchases != null && !purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    manager.handlePurchase(purchase);
                }
            } else {
                Log.d("BillingManager", "No existing purchases found");
            }
        } else {
            Log.e("BillingManager", "Failed to query existing purchases: " + result.getDebugMessage());
        }

    }

    public void onProductDetails(BillingResult result, ArrayList<ProductDetails> list) {

        if (result.getResponseCode() == 0) {
            // Only the first product is kept, and an empty list leaves any details cached earlier.
            if (!list.isEmpty()) {
                manager.productDetails = list.get(0);
                Log.d("BillingManager", "Product details cached");
            }
        } else {
            Log.e("BillingManager", "Failed to query product details: " + result.getDebugMessage());
        }

    }

    public void onAcknowledgeResult(BillingResult billingResult) {
        // The cast comes before the code check, so both outcomes need uiCallback to be a
        // BillingUiCallback.
        BillingUiCallback cb = (BillingUiCallback) manager.uiCallback;
        if (billingResult.getResponseCode() == 0) {
            Log.d("BillingManager", "Purchase acknowledged successfully");
            cb.onPurchaseAcknowledged();
        } else {
            cb.onBillingError("Failed to acknowledge purchase: " + billingResult.getDebugMessage());
        }
    }
}
