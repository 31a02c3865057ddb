// Stand-in for Google Play Billing's BillingClient (the library is served by no registry here).
// It answers unpaid: product details with prices exist, a purchase flow ends without a purchase
// (USER_CANCELED) and the queries return no purchases. Only a test's own call to
// answerPurchasedForTest makes a purchase flow end with a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    /** The store's product list: id, type, price, introductory price. */
    static final Map<String, String[]> CATALOGUE = new LinkedHashMap<>();

    static {
        product("com.fenvavik.week.purchase", SkuType.SUBS, "$1.99", "");
        product("com.fenvavik.month.purchase", SkuType.SUBS, "$4.99", "");
        product("com.fenvavik.year.purchase", SkuType.SUBS, "$29.99", "");
        product("com.fenvavik.week.purchase.offer", SkuType.SUBS, "$1.49", "$0.99");
        product("com.fenvavik.month.purchase.offer", SkuType.SUBS, "$3.99", "$2.99");
        product("com.fenvavik.year.purchase.offer", SkuType.SUBS, "$24.99", "$19.99");
        product("remove_ads", SkuType.INAPP, "$49.99", "");
        product("remove_ads_offer", SkuType.INAPP, "$39.99", "");
        product("remove_ads_pop_up", SkuType.INAPP, "$34.99", "");
    }

    private static void product(String sku, String type, String price, String introductoryPrice) {
        CATALOGUE.put(sku, new String[]{type, price, introductoryPrice});
    }

    private static boolean answerPurchased;
    /** What was bought while answerPurchasedForTest was on (the store's record of the account). */
    private static final List<Purchase> OWNED = new ArrayList<>();

    /** For tests only: on, a purchase flow ends with a purchase; off, unpaid again. */
    public static void answerPurchasedForTest(boolean purchased) {
        answerPurchased = purchased;
        if (!purchased) {
            OWNED.clear();
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored and build accepts a null listener here, while the library's build
     * throws IllegalArgumentException without one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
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

    public boolean isReady() {
        return ready;
    }

    /**
     * No store connection is made: setup always reports OK on the main looper and disconnection is
     * never reported, unlike the library, which binds to the Play Store service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener responseListener) {
        // Always an empty history, even after purchases, whereas the library returns the account's
        // purchase records.
        handler.post(() -> responseListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>()));
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : OWNED) {
            if (type.equals(CATALOGUE.get(purchase.getSkus().get(0))[0])) {
                purchases.add(purchase);
            }
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String[] product = CATALOGUE.get(sku);
            if (product != null && product[0].equals(params.getSkuType())) {
                details.add(new SkuDetails(sku, product[0], product[1], product[2]));
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * No purchase screen is shown, as the library's flow would; the outcome is posted straight to
     * the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(-1);
        }
        if (answerPurchased) {
            Purchase purchase = new Purchase(params.getSkuDetails().getSku(), "token-" + (OWNED.size() + 1));
            OWNED.add(purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_UNAVAILABLE;
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }
}
