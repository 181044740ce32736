// Stand-in for Play Billing (com.android.billingclient): the store is not here, so billing never
// connects and nothing is ever bought; the app stays unpaid.
package com.android.billingclient.api;

public final class ProductDetails {
    private ProductDetails() {
    }
}
