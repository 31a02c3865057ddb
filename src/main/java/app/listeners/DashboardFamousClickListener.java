/*
 * Handles two dashboard taps on one DashBoardActivity, chosen by caseIndex. Index 0 mirrors the
 * live earth cam tap, but with the famous-places option and tag, and schedules ResetFlagRunnable
 * to clear dashboardReady after loadingDelayMs. Any other index hides the pop-up from the view
 * binding when both the binding and its pop-up exist.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import bindings.AdContainer;
import v4.PopUpBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MenuCID;

public final class DashboardFamousClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final DashBoardActivity dashboard;

   public DashboardFamousClickListener(DashBoardActivity dashboard, int caseIndex) {
      this.caseIndex = caseIndex;
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(View view) {
      // Stays null unless the default branch finds both viewBinding and its popUp, so a missing
      // binding makes the tap do nothing.
      View popUpRoot = null;
      switch(this.caseIndex) {
      case 0: {
         DashBoardActivity dashboard = this.dashboard;
         boolean dashboardLogged = DashBoardActivity.dashboardLogged;
         Intrinsics.checkNotNullParameter(dashboard, "this$0");
         // Shares dashboardReady with the earth cam tap. For example, with a loadingDelayMs of
         // 1000, a famous or earth cam tap that comes before ResetFlagRunnable runs, about one
         // second later, is ignored.
         if (!dashboard.dashboardReady) {
            dashboard.dashboardReady = true;
            Activity hostActivity = dashboard.hostActivity;
            if (hostActivity == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
               throw null;
            }
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(hostActivity);
            Bundle bundle = androidx.fragment.app.a_2.b(analytics, "getInstance(context)");
            try {
               analytics.a(bundle, "dashFamous_tp");
               Log.d("tp_event_1", "dashFamous_tp");
            } catch (Exception e) {
               e.printStackTrace();
            }
            dashboard.pendingAction = "dashFamous";
            dashboard.handleMenuOption(MenuCID.current.famousOption());
            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(dashboard, 0), dashboard.loadingDelayMs);
         }
         return;
      }
      default: {
         DashBoardActivity dashboard = this.dashboard;
         boolean dashboardLogged = DashBoardActivity.dashboardLogged;
         Intrinsics.checkNotNullParameter(dashboard, "this$0");
         AdContainer binding = dashboard.viewBinding;
         if (binding != null) {
            // Both casts throw ClassCastException if the binding holds other types.
            PopUpBinding popUp = (PopUpBinding)binding.popUp;
            if (popUp != null) {
               popUpRoot = (ConstraintLayout)popUp.root;
            }
         }

         if (popUpRoot != null) {
            // 8 is View.GONE, so the pop-up is hidden and takes no layout space.
            popUpRoot.setVisibility(8);
         }
         return;
      }
      }
   }
}
