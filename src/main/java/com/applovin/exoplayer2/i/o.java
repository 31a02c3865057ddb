package com.applovin.exoplayer2.i;

import android.app.Activity;

import androidx.appcompat.widget.w1_2;
import androidx.lifecycle.u_2;

import app.policy.AppPreferences;
import app.policy.MonthBilling;
import app.policy.MonthOfferBilling;
import app.policy.RemoveAdsOfferBilling;
import app.policy.WeekBilling;
import app.policy.YearOfferBilling;

import callbacks.BillingCallback;

import checks.NullChecks;

import app.dispatch.DispatchRunnable2;

import functions.Callback;

import installations.TokenResult;

import app.listeners.ConsentDismissListener;

import messaging.BoundServiceConnection;
import messaging.ServiceBinder;

import purchases.PurchasesListener;
import purchases.SetupListener;
import purchases.SkuDetailsListener;

import com.android.billingclient.api.SkuDetails;
import com.applovin.exoplayer2.b.g0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PlayerActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity;

import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class o implements com.applovin.exoplayer2.c.i_2.a_2, OnCompleteListener, SuccessContinuation, ConsentInformation.OnConsentInfoUpdateSuccessListener, SetupListener, SkuDetailsListener, PurchasesListener {

    // Selects which callback behaviour applies to the wrapped object
    public final int a;
    public final Object b;

    public o(Object target, int k) {
        this.a = k;
        this.b = target;
    }

    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.c_2 skuDetailsResponse, ArrayList list) {
        MonthBilling owner = (MonthBilling) this.b;
        owner.getClass();
        if (skuDetailsResponse.a == 0 && list != null && list.size() > 0) {
            SkuDetails targetSkuDetails = null;
            Iterator<SkuDetails> skuDetailsIterator = list.iterator();

            while (skuDetailsIterator.hasNext()) {
                SkuDetails details = skuDetailsIterator.next();
                if (details != null && details.c().equals("com.fenvavik.month.purchase")) {
                    targetSkuDetails = details;
                    break;
                }
            }

            owner.activity.runOnUiThread(new g0_2(3, owner, targetSkuDetails));
        }

    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List purchases) {
        YearOfferBilling owner = (YearOfferBilling) this.b;
        owner.getClass();

        if (result.a != 0 || !owner.processPurchases(purchases)) {
            owner.store.setAppPurchased(false);
            owner.activity.runOnUiThread(new w1_2(owner, 9));

            if (!owner.isClientNull()) {
                ArrayList skuList = new ArrayList();
                skuList.add("com.fenvavik.year.purchase.offer");
                com.android.billingclient.api.d_2.a_2 params = new com.android.billingclient.api.d_2.a_2();
                params.b(skuList);
                params.a = "subs";
                owner.billingClient.i(params.a(), new BillingCallback(owner, 8));
            }
        }
    }

    @Override
    public final void onSetupFinished(com.android.billingclient.api.c_2 billingResult) {
        switch (this.a)
        {
            case 5:
                MonthOfferBilling monthOffer = (MonthOfferBilling) this.b;
                monthOffer.getClass();
                if (billingResult.a == 0) {
                    monthOffer.store.setAppPurchased(true);
                    monthOffer.activity.runOnUiThread(new androidx.activity.b_2(monthOffer, 13));
                }
                break;

            case 7:
                RemoveAdsOfferBilling removeAdsOffer = (RemoveAdsOfferBilling) this.b;
                removeAdsOffer.getClass();
                if (billingResult.a == 0) {
                    removeAdsOffer.store.setAppPurchased(true);
                    removeAdsOffer.activity.runOnUiThread(new DispatchRunnable2(removeAdsOffer, 14));
                }
                break;

            default:
                WeekBilling weekly = (WeekBilling) this.b;
                weekly.getClass();
                if (billingResult.a == 0) {
                    Objects.requireNonNull(AppPreferences.getInstance(weekly.activity)).setAppPurchased(true);
                    weekly.activity.runOnUiThread(new w1_2(weekly, 8));
                }
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        BoundServiceConnection.BindRequest request = (BoundServiceConnection.BindRequest) this.b;
        int i = ServiceBinder.state;
        request.taskSource.trySetResult(null);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {

        SplashActivity splash = (SplashActivity) this.b;
        boolean shown = SplashActivity.splashShown;
        NullChecks.checkParameter(splash, "this$0");
        Activity activity = splash.hostActivity;
        if (activity == null) {
            NullChecks.throwUninitialized("activity");
            throw null;
        }

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(splash));
    }

    @Override
    public final Task then(Object snapshot) {

        URLConnection connection = (HttpURLConnection) this.b;
        TokenResult subscriptionHolder = (TokenResult) snapshot;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.d_2.p;
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth",
                subscriptionHolder.getToken());
        return Tasks.forResult(null);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 localIter) {
        ((d_2) this.b).releaseOutputBuffer((k_2) localIter);
    }

}
