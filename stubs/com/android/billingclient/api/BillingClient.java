// Stand-in for Google Play Billing (not served by any registry here): a client that connects at once
// and answers unpaid. Nothing is owned and every purchase flow ends without a purchase, unless a
// test's own call (addPurchaseForTest) has put a purchase in the store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTED = 2;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final List<Purchase> storePurchases = new ArrayList<>();

    /** For tests only: the store now holds a purchase of this product. */
    public static synchronized void addPurchaseForTest(String productId) {
        storePurchases.add(new Purchase(productId));
    }

    /** For tests only: the store holds no purchase again. */
    public static synchronized void resetForTest() {
        storePurchases.clear();
    }

    private static synchronized List<Purchase> purchases() {
        return new ArrayList<>(storePurchases);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * This stub ignores skuType and returns every stored purchase. Play Billing returns only
     * purchases of that type.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = purchases();
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /** The flow completes with the purchase when the store holds one for the product, else as cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens here, unlike Play Billing. The result is posted at once, and
        // the flow counts as cancelled unless the store holds this product.
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : purchases()) {
            if (purchase.d().equals(params.getSku())) {
                bought.add(purchase);
            }
        }
        BillingResult result = new BillingResult(bought.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        mainHandler.post(() -> listener.onPurchasesUpdated(result, bought.isEmpty() ? null : bought));
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
