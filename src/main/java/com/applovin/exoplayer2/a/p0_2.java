package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.applovin.exoplayer2.i.o;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.CallbackRunnable;
import app.dispatch.DispatchRunnable2;
import messaging.SyncScheduler;
import metrics.DropRecord;
import persistence.EventStore;
import app.policy.MonthBilling;
import app.policy.RemoveAdsPopupBilling;
import app.policy.WeekOfferBilling;
import app.policy.YearBilling;
import app.policy.YearOfferBilling;
import purchases.ListResponseListener;
import purchases.ResponseListener;
import purchases.StateListener;
import listeners.StatusListener;
import runtime.BillingResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class p0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, EventStore.Operation, Continuation, OnSuccessListener, ResponseListener, ListResponseListener, StatusListener, StateListener {
    public final int a;
    public final Object b;

    public p0_2(Object obj, int id) {
        this.a = id;
        this.b = obj;
    }

    @Override
    public final void onSkuDetailsResponse(c_2 result, ArrayList arrayList) {
        WeekOfferBilling weekOfferBilling = (WeekOfferBilling) this.b;
        if (result.a == 0 && arrayList != null && arrayList.size() > 0) {
            SkuDetails skuDetails = null;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails candidate = (SkuDetails) it.next();
                if (candidate != null && candidate.c().equals("com.fenvavik.week.purchase.offer")) {
                    skuDetails = candidate;
                    break;
                }
            }
            weekOfferBilling.activity.runOnUiThread(new com.applovin.exoplayer2.d.e0_2(11, weekOfferBilling, skuDetails));
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.b;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            eventStore.recordDropped(cursor.getInt(0), DropRecord.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onPurchasesUpdated(c_2 result, List list) {
        YearBilling yearBilling = (YearBilling) this.b;
        if (result.a != 0 || !yearBilling.processPurchases(list)) {
            yearBilling.store.setAppPurchased(false);
            yearBilling.activity.runOnUiThread(new DispatchRunnable2(yearBilling, 15));
            if (!yearBilling.isClientNull()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add("com.fenvavik.year.purchase");
                d_2.a_2 builder = new d_2.a_2();
                builder.b(arrayList);
                builder.a = "subs";
                yearBilling.billingClient.i(builder.a(), new BillingResponseHandler(yearBilling));
            }
        }
    }

    @Override
    public final void onBillingSetupFinished(c_2 result) {
        YearOfferBilling yearOfferBilling = (YearOfferBilling) this.b;
        if (result.a == 0 && !yearOfferBilling.isClientNull()) {
            yearOfferBilling.billingClient.h("subs", new o(yearOfferBilling, 9));
        }
    }

    @Override
    public final void onBillingConnected(c_2 result) {
        int id = this.a;
        Object obj = this.b;
        switch (id) {
            case 5:
                MonthBilling monthBilling = (MonthBilling) obj;
                if (result.a == 0) {
                    monthBilling.store.setAppPurchased(true);
                    monthBilling.activity.runOnUiThread(new CallbackRunnable(monthBilling, 14));
                    return;
                }
                return;
            default:
                RemoveAdsPopupBilling removeAdsPopupBilling = (RemoveAdsPopupBilling) obj;
                if (result.a == 0) {
                    removeAdsPopupBilling.store.setAppPurchased(true);
                    removeAdsPopupBilling.activity.runOnUiThread(new androidx.activity.b_2(removeAdsPopupBilling, 14));
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
        SyncScheduler scheduler = (SyncScheduler) obj;
        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
        boolean enabled;
        synchronized (autoInit) {
            autoInit.a();
            Boolean explicitSetting = autoInit.c;
            // an explicit setting wins over the app-wide default
            enabled = explicitSetting != null ? explicitSetting.booleanValue() : firebaseMessaging.a.isAutoCollectionEnabled();
        }
        if (enabled) {
            scheduler.startSync();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.b;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        a_2.h((b_2.a_2) this.b, (b_2) obj);
    }

    @Override // com.applovin.exoplayer2.e.a_2.d_2
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.b).an(timeUs);
    }
}
