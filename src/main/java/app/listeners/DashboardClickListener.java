/*
 * Handles two dashboard taps, chosen by caseIndex, against one shared DashBoardActivity. Index 0
 * acts only while dashboardReady is false: it sets the flag, calls analytics.a with a tag, stores
 * pendingAction, calls handleMenuOption with the live earth cam option from MenuCID.current and
 * posts a delayed task. Any other index passes premiumSkuDetails, billingClient and the billing
 * object's activity to f_2.g, but only when removeAdsBilling, its client and the details are all
 * present.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MenuCID;

import app.policy.RemoveAdsPopupBilling;

public final class DashboardClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final DashBoardActivity dashboard;

   public DashboardClickListener(DashBoardActivity dashboard, int caseIndex) {
      this.caseIndex = caseIndex;
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(View view) {
      switch(this.caseIndex) {
      case 0: {
         DashBoardActivity dashboard = this.dashboard;
         boolean dashboardLogged = DashBoardActivity.dashboardLogged;
         Intrinsics.checkNotNullParameter(dashboard, "this$0");
         // The flag is set before any other work, so a repeat tap is ignored while it stays true.
         // DashboardFamousClickListener tests the same flag, so either tap also blocks the other.
         if (!dashboard.dashboardReady) {
            dashboard.dashboardReady = true;
            Activity hostActivity = dashboard.hostActivity;
            if (hostActivity == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
               throw null;
            }
            // getInstance and a_2.b are outside the try, so only exceptions from analytics.a or
            // Log.d are caught.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(hostActivity);
            Bundle bundle = androidx.fragment.app.a_2.b(analytics, "getInstance(context)");
            try {
               analytics.a(bundle, "dashEarthCam_tp");
               Log.d("tp_event_1", "dashEarthCam_tp");
            } catch (Exception e) {
               e.printStackTrace();
            }
            dashboard.pendingAction = "dashLiveEarthCam";
            dashboard.handleMenuOption(MenuCID.current.liveEarthCamOption());
            // Runs b_2 with 11 on the main looper after loadingDelayMs milliseconds. The
            // famous-places tap posts ResetFlagRunnable at this point instead.
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(dashboard, 11), dashboard.loadingDelayMs);
         }
         return;
      }
      default: {
         DashBoardActivity dashboard = this.dashboard;
         boolean dashboardLogged = DashBoardActivity.dashboardLogged;
         Intrinsics.checkNotNullParameter(dashboard, "this$0");
         RemoveAdsPopupBilling billing = dashboard.removeAdsBilling;
         // The purchase flow starts only when the billing client is ready and the product details are loaded.
         if (billing != null && (billing.isClientNull() ? false : billing.billingClient.e()) && dashboard.premiumSkuDetails != null) {
            Log.d("purchaseLifetime", androidx.activity.f_2.d("purchaseLifetime: ").append(dashboard.premiumSkuDetails).toString());
            // removeAdsBilling and the client are read and null-checked again. If the client is null by
            // now, no purchase flow starts.
            RemoveAdsPopupBilling currentBilling = dashboard.removeAdsBilling;
            if (currentBilling != null) {
               // The details are read from the field again here, so f_2.g gets whatever
               // premiumSkuDetails holds at this moment.
               SkuDetails skuDetails = dashboard.premiumSkuDetails;
               if (!currentBilling.isClientNull()) {
                  androidx.activity.f_2.g(skuDetails, currentBilling.billingClient, currentBilling.activity);
               }
            }
         }
         return;
      }
      }
   }
}
