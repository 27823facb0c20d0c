// Stand-in for Google Play Billing (not served here): a purchase, named as the app calls it; d() is
// the purchased product id.
package com.android.billingclient.api;

public final class Purchase {
    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public String d() {
        return productId;
    }
}
