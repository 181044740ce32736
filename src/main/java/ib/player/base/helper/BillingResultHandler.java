package ib.player.base.helper;

import android.util.Log;

import billing.BillingResponse;
import billing.ProductEntry;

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

    public void onPurchasesQueried(BillingResponse result, List<Purchase> purchases) {

        if (result.responseCode == 0) {
            if (purchases != null && !purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    manager.handlePurchase(purchase);
                }
            } else {
                Log.d("BillingManager", "No existing purchases found");
            }
        } else {
            Log.e("BillingManager", "Failed to query existing purchases: " + result.debugMessage);
        }

    }

    public void onProductDetails(BillingResponse result, ArrayList<ProductEntry> list) {

        if (result.responseCode == 0) {
            if (!list.isEmpty()) {
                manager.productDetails = list.get(0);
                Log.d("BillingManager", "Product details cached");
            }
        } else {
            Log.e("BillingManager", "Failed to query product details: " + result.debugMessage);
        }

    }

    public void onAcknowledgeResult(BillingResponse billingResult) {
        BillingUiCallback cb = (BillingUiCallback) manager.uiCallback;
        if (billingResult.responseCode == 0) {
            Log.d("BillingManager", "Purchase acknowledged successfully");
            cb.onPurchaseAcknowledged();
        } else {
            cb.onBillingError("Failed to acknowledge purchase: " + billingResult.debugMessage);
        }
    }
}
