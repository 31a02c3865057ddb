/*
 * Dispatches clicks on two host screens by type. Type 0 sets the booking screen's pending action
 * to "saveBtnRound" and hands the dashboard trip planner control to handleStep. Type 1 runs the
 * dashboard's live camera option once per ready cycle: it logs an analytics event, sets the
 * pending action and calls handleMenuOption. It then schedules a delayed runnable on the main
 * thread.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingDoneActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;

import core.AppInstance;
import kotlin.jvm.internal.Intrinsics;

/**
 * The host's type is chosen by `type`: 0 BookingDoneActivity and 1 DashBoardActivity (2, the
 * earth map's keyboard, moved to EarthMapActivity; 3 to PremiumFragment).
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.fragment.app.q host;

    public MultiActionClickListener(int i, androidx.fragment.app.q fragment) {
        this.type = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // Types other than 0 and 1 match no case, so the click does nothing.
        switch (i) {
            case 0:
                BookingDoneActivity bookingDoneActivity = (BookingDoneActivity) this.host;
                int i2 = BookingDoneActivity.NO_ACTION;
                Intrinsics.checkNotNullParameter(bookingDoneActivity, "this$0");
                bookingDoneActivity.pendingAction = "saveBtnRound";
                AppInstance appInstance = MyApp.BULB_SHADER;
                bookingDoneActivity.handleStep(MyApp.PrefHelperAccessor.getPrefHelper().getDashboardTripPlannerControl());
                return;
            case 1:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.host;
                boolean z = DashBoardActivity.dashboardLogged;
                Intrinsics.checkNotNullParameter(dashBoardActivity, "this$0");
                // dashboardReady acts as a guard: it is set before any work, so later taps are
                // ignored until something else clears it.
                if (!dashBoardActivity.dashboardReady) {
                    dashBoardActivity.dashboardReady = true;
                    Activity activity = dashBoardActivity.hostActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle = androidx.fragment.app.a_2.b(firebaseAnalytics, "getInstance(context)");
                    // A logging failure is caught and printed, so the pending action and the menu
                    // option still run.
                    try {
                        firebaseAnalytics.a(bundle, "dashLiveCam_tp");
                        Log.d("tp_event_1", "dashLiveCam_tp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dashBoardActivity.pendingAction = "dashLiveCam";
                    dashBoardActivity.handleMenuOption(BaseActivity.menuOptions.getLiveCamOption());
                    // The delay comes from the activity's loadingDelayMs field and is read at
                    // click time.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.appcompat.widget.x1_2(dashBoardActivity, 19), dashBoardActivity.loadingDelayMs);
                }
                return;
        }
    }
}
