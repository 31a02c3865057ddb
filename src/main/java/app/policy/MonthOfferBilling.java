/*
 * Tracks ownership of the monthly offer subscription through the Play Billing Library, and tells a
 * listener the outcome on the UI thread. Construction connects the client. After a successful
 * setup, a history query leads to queryPurchasesAsync, whose result either finds an owned purchase
 * in processPurchases or clears the purchased flag, reports failure and loads the offer's
 * SkuDetails. Those details go to launchBillingFlow, and the purchase returns through
 * onPurchasesUpdated to the same scan, which acknowledges new purchases before the flag is set
 * true.
 */
package app.policy;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public final class MonthOfferBilling implements PurchasesUpdatedListener {

    /**
     * Callbacks are posted to the UI thread and skipped when listener is null. Completion can
     * repeat: once per scan that meets an acknowledged purchase, and once per successful
     * acknowledgement.
     */
    public interface MonthOfferListener{
        void onSkuDetailsLoaded8(SkuDetails skuDetails);
        void onPurchaseCompleted7();
        void onPurchaseFailed8();
    }

    /**
     * Public and mutable; each posted callback reads the current value when it runs.
     */
    public MonthOfferListener listener;
    public BillingClient billingClient;
    public final Activity activity;
    /**
     * Holds the purchased flag: true once an offer purchase is acknowledged, false when the
     * startup query finds no offer purchase.
     */
    public final AppPreferences store;

    /**
     * The activity must not be null. The asynchronous startup query is already under way when the
     * constructor returns.
     */
    public MonthOfferBilling(Activity activity, MonthOfferListener listener) {
        this.activity=activity;
        store =AppPreferences.getInstance(activity);
        this.listener=listener;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // Pending purchases are enabled, so a purchase awaiting payment arrives with a state
            // other than 1 and is ignored until it completes.
            this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
            if(!this.billingClient.isReady()) {
                this.billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult cb) {
                        // A code of 0 is the library's OK; any other setup result stops the chain
                        // silently.
                        if (cb.getResponseCode() == 0 && !isClientNull()) {
                            // The history records are discarded; only the result code is passed to
                            // queryPurchases.
                            MonthOfferBilling.this.billingClient.queryPurchaseHistoryAsync("subs", (result, records) -> queryPurchases(result));
                        }

                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });

            }

        }
    }

    /**
     * Handles results of launchBillingFlow. Non-OK results, such as a cancelled flow, are ignored,
     * and the scan's return value is not used.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            this.processPurchases(purchases);
        }
    }

    public boolean isClientNull() {
        return this.billingClient == null;
    }

    /**
     * Returns true on the first purchased entry carrying the offer SKU, even one still awaiting
     * acknowledgement. It returns false for a null or empty list, or when nothing matches.
     * Example: an entry for a different SKU only returns false.
     */
    public boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {

            for (Purchase purchase : purchases) {
                // A state of 1 is the library's PURCHASED state.
                if (purchase.getPurchaseState() == 1) {
                    if (purchase.getSkus().contains("com.fenvavik.month.purchase.offer")) {
                        if (purchase.isAcknowledged()) {
                           store.setAppPurchased(true);
                             this.activity.runOnUiThread(this::notifyCompleted);
                        } else {
                            // For a new purchase, the flag and completion wait for onAcknowledged;
                            // if acknowledgement fails, neither happens, yet true is still
                            // returned.
                            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            if (!isClientNull()) {
                                this.billingClient.acknowledgePurchase(params, this::onAcknowledged);
                            }
                        }

                        // Entries after the first match are not examined.
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // The steps after the connection (they stood in merged library callbacks): the account's
    // purchases; none of this product: not purchased, and the product's details for its price.
    private void queryPurchases(BillingResult result) {
        if (result.getResponseCode() == 0 && !isClientNull()) {
            this.billingClient.queryPurchasesAsync("subs", this::onPurchasesQueried);
        }
    }

    /**
     * Either a query error or no owned offer clears the flag, reports failure and fetches the
     * offer's details for display.
     */
    private void onPurchasesQueried(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0 || !processPurchases(purchases)) {
            store.setAppPurchased(false);
            this.activity.runOnUiThread(() -> {
                if (listener != null) {
                    listener.onPurchaseFailed8();
                }
            });
            if (!isClientNull()) {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("com.fenvavik.month.purchase.offer");
                // The type "subs" must match how the offer product is defined.
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("subs").build();
                this.billingClient.querySkuDetailsAsync(params, this::onSkuDetailsResponse);
            }
        }
    }

    /**
     * Chooses the first non-null entry whose SKU equals the offer ID. If none matches, null is
     * delivered. Nothing is sent on a non-OK result or an empty list.
     */
    private void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        if (result.getResponseCode() == 0 && list != null && list.size() > 0) {
            SkuDetails skuDetails = null;
            for (SkuDetails candidate : list) {
                if (candidate != null && candidate.getSku().equals("com.fenvavik.month.purchase.offer")) {
                    skuDetails = candidate;
                    break;
                }
            }
            // The effectively final copy lets the lambda capture the value chosen by the loop.
            SkuDetails details = skuDetails;
            this.activity.runOnUiThread(() -> {
                if (listener != null) {
                    listener.onSkuDetailsLoaded8(details);
                }
            });
        }
    }

    /**
     * Runs after acknowledgePurchase. Only an OK result marks the offer as owned.
     */
    private void onAcknowledged(BillingResult result) {
        if (result.getResponseCode() == 0) {
            store.setAppPurchased(true);
            this.activity.runOnUiThread(this::notifyCompleted);
        }
    }

    private void notifyCompleted() {
        if (listener != null) {
            listener.onPurchaseCompleted7();
        }
    }

    /**
     * Returns false when the client is null or not connected.
     */
    public boolean isBillingClientReady() {
        return this.isClientNull() ? false : this.billingClient.isReady();
    }

    /**
     * Takes the details from onSkuDetailsLoaded8. The outcome arrives at onPurchasesUpdated.
     * Without a client, the call does nothing.
     */
    public void launchBillingFlow(SkuDetails skuDetails) {
        if (this.isClientNull()) {
            return;
        }
        this.billingClient.launchBillingFlow(this.activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }
}
