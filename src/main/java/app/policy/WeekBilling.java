package app.policy;

import android.app.Activity;

import androidx.appcompat.widget.w1_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.applovin.exoplayer2.i.o;

import java.util.List;

import app.billing.AcknowledgeParams;
import app.billing.PurchaseUpdateListener;
import app.billing.SetupListener;
import app.callbacks.PurchasesQueryCallback;

public final class WeekBilling implements PurchaseUpdateListener{

    public interface WeekListener{
        void onPurchaseCompleted2();
        void onSkuDetailsLoaded2(SkuDetails skuDetails);
        void onPurchaseFailed2();
    }
    public WeekListener listener;
    public com.android.billingclient.api.a_2 billingClient;
    public final Activity activity;

    public WeekBilling(Activity activity,WeekListener listener){
        this.activity=activity;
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
                            WeekBilling.this.billingClient.g("subs", new PurchasesQueryCallback(WeekBilling.this, 7));
                        }

                    }

                    @Override
                    public void onDisconnected() {
                    }
                });

            }

        }
    }

    public boolean isClientReady() {
        return this.isClientNull() ? false : this.billingClient.e();
    }

    public void launchBillingFlow(SkuDetails skuDetails) {
        if (this.isClientNull()) {
            return;
        }
        androidx.activity.f_2.g(skuDetails,this.billingClient,this.activity);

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
                    if (purchase.c().contains("com.fenvavik.week.purchase")) {
                        if (purchase.d()) {
                            AppPreferences.getInstance(this.activity).setAppPurchased(true);
                            this.activity.runOnUiThread(new w1_2(this,8));
                        } else {
                            AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                            builder.purchaseToken = purchase.b();
                            AcknowledgeParams params = builder.build();
                            if (!isClientNull()) {
                                this.billingClient.d(params, new o(this,8));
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
