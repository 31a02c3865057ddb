package app.policy;

import android.app.Activity;

import androidx.activity.b_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.applovin.exoplayer2.a.p0_2;

import java.util.List;

import app.billing.AcknowledgeParams;
import app.billing.PurchaseUpdateListener;
import app.billing.SetupListener;
import app.queries.PurchasesQueryHandler;

public final class RemoveAdsPopupBilling implements PurchaseUpdateListener {

    public interface RemoveAdsPopupListener{
         void onPurchaseCompleted();
         void onSkuDetailsLoaded(SkuDetails skuDetails);
         void onPurchaseFailed();
    }

    public RemoveAdsPopupListener listener;
    public com.android.billingclient.api.a_2 billingClient;
    public final Activity activity;
    public AppPreferences store;

    public RemoveAdsPopupBilling(Activity activity,RemoveAdsPopupListener listener){
        this.activity=activity;
        this.listener=listener;
        store =AppPreferences.getInstance(activity);
        this.billingClient =(new com.android.billingclient.api.a_2(activity,this));
        if(!this.billingClient.e()){
            this.billingClient.j(new SetupListener() {
                @Override
                public void onSetupFinished(c_2 billingResult) {
                  if (billingResult.a == 0 && !isClientNull()) {
                            billingClient.g("inapp", new PurchasesQueryHandler(RemoveAdsPopupBilling.this));
                        }
                }

                @Override
                public void onDisconnected() {

                }
            });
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
                    if (purchase.c().contains("remove_ads_pop_up")) {
                        if (purchase.d()) {
                            store.setAppPurchased(true);
                            this.activity.runOnUiThread(new b_2(this,14));
                        } else {
                            AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                            builder.purchaseToken = purchase.b();
                            AcknowledgeParams params = builder.build();
                            if (!isClientNull()) {
                                this.billingClient.d(params,new p0_2(this, 6));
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
