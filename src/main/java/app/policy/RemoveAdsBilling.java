package app.policy;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.applovin.exoplayer2.a.d0_2;
import com.applovin.exoplayer2.m.p_2;
import com.applovin.impl.a.a.b_2;

import java.util.List;

import app.billing.AcknowledgeParams;
import app.billing.PurchaseUpdateListener;
import app.billing.SetupListener;

public final class RemoveAdsBilling implements PurchaseUpdateListener {

    public interface RemoveAdsListener{
        void onPurchaseCompleted5();
        void onSkuDetailsLoaded6(SkuDetails skuDetails);
        void onPurchaseFailed6();
    }
     public RemoveAdsListener listener;
    public com.android.billingclient.api.a_2 billingClient;
    public final Activity activity;
    public AppPreferences store;

    public RemoveAdsBilling(Activity activity,RemoveAdsListener listener) {
        this.activity=activity;
        this.listener=listener;
        store=AppPreferences.getInstance(activity);
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            this.billingClient = (new com.android.billingclient.api.a_2(activity, this));
            if(!this.billingClient.e()) {
                this.billingClient.j(new SetupListener() {
                    @Override
                    public void onSetupFinished(c_2 cb) {
                        if (cb.a == 0 && !isClientNull()) {
                            RemoveAdsBilling.this.billingClient.g("inapp", new d0_2(RemoveAdsBilling.this, 4));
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


    public  boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.a() == 1) {
                    if (purchase.c().contains("remove_ads")) {
                        if (purchase.d()) {
                          store.setAppPurchased(true);
                            this.activity.runOnUiThread(new b_2(this,12));
                        } else {
                            AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                            builder.purchaseToken = purchase.b();
                            AcknowledgeParams params = builder.build();
                            if (!isClientNull()) {
                                this.billingClient.d(params, new p_2(this));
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
