/*
 * Clears DashBoardActivity.dashboardReady so the dashboard taps guarded by it respond again.
 * DashboardFamousClickListener posts it with index 0 on the main looper after loadingDelayMs. Both
 * branches do the same, whatever caseIndex is.
 */
package app.listeners;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagRunnable implements Runnable {
   public final int caseIndex;
   public final DashBoardActivity dashboard;

   public ResetFlagRunnable(DashBoardActivity dashboard, int caseIndex) {
      this.caseIndex = caseIndex;
      this.dashboard = dashboard;
   }

   @Override
   public final void run() {
      switch(this.caseIndex) {
      case 0: {
         DashBoardActivity dashboard = this.dashboard;
         boolean dashboardLogged = DashBoardActivity.dashboardLogged;
         Intrinsics.checkNotNullParameter(dashboard, "this$0");
         // The task is posted to the main looper, so this write happens on the thread where the
         // click listeners read the flag.
         dashboard.dashboardReady = false;
         return;
      }
      default: {
         DashBoardActivity dashboard = this.dashboard;
         boolean dashboardLogged = DashBoardActivity.dashboardLogged;
         Intrinsics.checkNotNullParameter(dashboard, "this$0");
         dashboard.dashboardReady = false;
         return;
      }
      }
   }
}
