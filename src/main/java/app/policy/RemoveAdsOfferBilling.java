package app.policy;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.applovin.exoplayer2.i.o;

import java.util.List;

import app.billing.AcknowledgeParams;
import app.billing.PurchaseUpdateListener;
import app.billing.SetupListener;
import app.callbacks.PurchasesQueryCallback;
import app.dispatch.DispatchRunnable2;

public final class RemoveAdsOfferBilling implements PurchaseUpdateListener {
    public interface RemoveAdsOfferListener{
         void onSkuDetailsLoaded9(SkuDetails skuDetails);
         void onPurchaseCompleted8();
         void onPurchaseFailed9();
    }

    public RemoveAdsOfferListener listener;
    public com.android.billingclient.api.a_2 billingClient;
    public final Activity activity;
    public AppPreferences store;
    public RemoveAdsOfferBilling(Activity activity,RemoveAdsOfferListener listener){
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
                            RemoveAdsOfferBilling.this.billingClient.g("inapp", new PurchasesQueryCallback(RemoveAdsOfferBilling.this, 5));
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
                    if (purchase.c().contains("remove_ads_offer")) {
                        if (purchase.d()) {
                            store.setAppPurchased(true);
                            this.activity.runOnUiThread(new DispatchRunnable2(this,14));
                        } else {
                            AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                            builder.purchaseToken = purchase.b();
                            AcknowledgeParams params = builder.build();
                            if (!isClientNull()) {
                                this.billingClient.d(params, new o(this, 7));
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
