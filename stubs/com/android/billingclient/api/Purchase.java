// Stand-in for Play Billing (com.android.billingclient): the store is not here, so billing never
// connects and nothing is ever bought; the app stays unpaid.
package com.android.billingclient.api;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final org.json.JSONObject json;

    /** As the library's: the purchase's JSON (purchaseState, acknowledged, purchaseToken); only a test makes one here. */
    public Purchase(String jsonPurchaseInfo, String signature) throws org.json.JSONException {
        this.json = new org.json.JSONObject(jsonPurchaseInfo);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 0);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", "");
    }
}
