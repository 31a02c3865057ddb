package app.policy;

import android.app.Activity;

import androidx.activity.b_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.applovin.exoplayer2.i.n_2;
import com.applovin.exoplayer2.i.o;

import java.util.List;

import app.billing.AcknowledgeParams;
import app.billing.PurchaseUpdateListener;
import app.billing.SetupListener;

public final class MonthOfferBilling implements PurchaseUpdateListener {

    public interface MonthOfferListener{
        void onSkuDetailsLoaded8(SkuDetails skuDetails);
        void onPurchaseCompleted7();
        void onPurchaseFailed8();
    }

    public MonthOfferListener listener;
    public com.android.billingclient.api.a_2 billingClient;
    public final Activity activity;
    public final AppPreferences store;

    public MonthOfferBilling(Activity activity, MonthOfferListener listener) {
        this.activity=activity;
        store =AppPreferences.getInstance(activity);
        this.listener=listener;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            this.billingClient = (new com.android.billingclient.api.a_2(activity, this));
            if(!this.billingClient.e()) {
                this.billingClient.j(new SetupListener() {
                    @Override
                    public void onSetupFinished(c_2 cb) {
                        if (cb.a == 0 && !isClientNull()) {
                            MonthOfferBilling.this.billingClient.g("subs", new n_2(MonthOfferBilling.this, 4));
                        }

                    }

                    @Override
                    public void onDisconnected() {
                    }
                });

            }

        }
    }

    @Override
    public void onPurchasesUpdated(c_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0) {
            this.processPurchases(purchases);
        }
    }

    public boolean isClientNull() {
        return this.billingClient == null;
    }

    public boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {

            for (Purchase purchase : purchases) {
                if (purchase.a() == 1) {
                    if (purchase.c().contains("com.fenvavik.month.purchase.offer")) {
                        if (purchase.d()) {
                           store.setAppPurchased(true);
                             this.activity.runOnUiThread(new b_2(this,13));
                        } else {
                            AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                            builder.purchaseToken = purchase.b();
                            AcknowledgeParams params = builder.build();
                            if (!isClientNull()) {
                                (this.billingClient).d(params, new o(this, 5));
                            }
                        }

                        return true;
                    }
                }
            }
        }

        return false;
    }



}
