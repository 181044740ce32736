/*
 * Building the manager connects at once. When setup succeeds, onBillingSetupFinished starts two
 * asynchronous queries, one for the in-app purchases already made and one for the product's
 * details, and both results go to the BillingResultHandler built around this manager. start sells
 * only while connected is true and productDetails is non-null; otherwise it reports an error
 * through uiCallback. New purchases from the client's listener, and any passed to handlePurchase,
 * take the same path: only purchased ones count, already acknowledged ones are reported at once,
 * and the rest are acknowledged first.
 */
package ib.player.base.helper;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play purchase of the app's activation: connects to Play Billing, looks up the product and the
 * purchases already made, starts the purchase flow, and acknowledges a purchase before telling
 * uiCallback, whose owner then reports the payment to the backend.
 */
public final class BillingManager implements BillingClientStateListener {
    public final Activity activity;
    public final BillingUiCallback uiCallback;
    /**
     * Gets the results of the purchase, product and acknowledge queries; it is assigned before the
     * connection starts, since a successful setup hands it query results.
     */
    public final BillingResultHandler handler;
    public final BillingClient client;
    /**
     * start refuses to sell while this is null.
     */
    public ProductDetails productDetails;
    /**
     * True only between a successful setup and a disconnect or a failed setup.
     */
    public boolean connected;

    public BillingManager(Activity activity, BillingUiCallback uiCallback) {
        this.activity = activity;
        this.uiCallback = uiCallback;
        this.handler = new BillingResultHandler(this);
        this.client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> {
                    // A cancelled or failed flow, or a null purchase list, is dropped here without
                    // telling uiCallback.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        // The outcome of this connection arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        client.startConnection(this);
    }

    /** The product id of the activation purchase: the app's package name. */
    private static String productId(Context context) {
        return context.getPackageName();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            connected = false;
            return;
        }
        connected = true;
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                handler::onPurchasesQueried);
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId(activity)).setProductType(BillingClient.ProductType.INAPP).build();
        // The returned details list is copied into a new ArrayList before the handler receives it.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                (detailsResult, details) -> handler.onProductDetails(detailsResult, new ArrayList<>(details)));
    }

    @Override
    public void onBillingServiceDisconnected() {
        connected = false;
    }

    /** Starts the purchase flow, or reports that Play Billing cannot sell here. */
    public void start() {
        if (!connected || productDetails == null) {
            uiCallback.onBillingError("Google Play billing is not available");
            return;
        }
        List<BillingFlowParams.ProductDetailsParams> params = Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        // A non-OK result means the flow never opened, so its debug message goes to uiCallback as
        // the error.
        BillingResult result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            uiCallback.onBillingError(result.getDebugMessage());
        }
    }

    public void handlePurchase(Purchase purchase) {
        // Pending purchases and any other state are skipped without a callback.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (purchase.isAcknowledged()) {
            uiCallback.onPurchaseAcknowledged();
            return;
        }
        // The acknowledge outcome goes to the handler, not straight to uiCallback.
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                handler::onAcknowledgeResult);
    }
}
