package app.policy;

import android.app.Activity;

import androidx.activity.b_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.applovin.exoplayer2.a.p0_2;
import com.applovin.exoplayer2.i.n_2;

import java.util.List;

import app.billing.AcknowledgeParams;
import app.billing.PurchaseUpdateListener;
import app.billing.SetupListener;

public final class YearOfferBilling implements PurchaseUpdateListener {

    public interface YearOfferListener{
        void onPurchaseCompleted6();
        void onSkuDetailsLoaded7(SkuDetails skuDetails);
        void onPurchaseFailed7();
    }
    public YearOfferListener listener;
    public com.android.billingclient.api.a_2 billingClient;
    public final Activity activity;
    public AppPreferences store;

    public YearOfferBilling(Activity activity,YearOfferListener listener){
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
                            YearOfferBilling.this.billingClient.g("subs", new p0_2(YearOfferBilling.this, 8));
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
                    if (purchase.c().contains("com.fenvavik.year.purchase.offer")) {
                        if (purchase.d()) {
                            store.setAppPurchased(true);
                            this.activity.runOnUiThread(new b_2(this,16));
                        } else {
                            AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                            builder.purchaseToken = purchase.b();
                            AcknowledgeParams params = builder.build();
                            if (!isClientNull()) {
                                this.billingClient.d(params, new n_2(this,6));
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
