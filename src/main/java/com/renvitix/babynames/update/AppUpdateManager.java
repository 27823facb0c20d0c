/*
 * Owns one BillingClient tied to the activity, with this object as the listener for purchase-flow
 * results. The constructor starts connecting at once; after an OK setup it reports readiness, then
 * asynchronously queries owned in-app purchases and forwards that list. launchPurchase starts a
 * flow for a sku and type, and the flow's outcome comes back through onPurchasesUpdated.
 */
package com.renvitix.babynames.update;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Play Billing wrapper: connects on creation, reports the purchases owned, and the ones a purchase
 * flow completes, to the UpdatesListener.
 */
public final class AppUpdateManager implements PurchasesUpdatedListener {
    private final Activity activity;
    private final UpdatesListener updatesListener;
    private final BillingClient billingClient;

    public AppUpdateManager(Activity activity, UpdatesListener updatesListener) {
        this.activity = activity;
        this.updatesListener = updatesListener;
        // The billing library refuses to build a client unless pending purchases are enabled.
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    updatesListener.onBillingClientSetupFinished();
                    // Only in-app products are queried, not subscriptions; the list reaches the
                    // same listener method as completed flows.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                            (result, purchases) -> updatesListener.onPurchasesUpdated(purchases));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing to report; the next purchase attempt checks the connection state
            }
        });
    }

    public final int getConnectionState() {
        return billingClient.getConnectionState();
    }

    /**
     * The client must be connected for the flow to start; getConnectionState lets a caller check
     * that first.
     */
    public final void launchPurchase(String sku, String type) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType(type).build();
        billingClient.launchBillingFlow(activity, params);
    }

    /**
     * A cancelled or failed flow reports nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            updatesListener.onPurchasesUpdated(purchases);
        }
    }

    public interface UpdatesListener {
        void onBillingClientSetupFinished();

        /**
         * Receives both the owned purchases found at setup and each successful flow's purchases,
         * with no way to tell the two apart.
         */
        void onPurchasesUpdated(List<Purchase> purchases);
    }
}
