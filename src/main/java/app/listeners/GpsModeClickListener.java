/*
 * Runs the map's GPS action from a button click, with a debounce. A shared flag blocks repeat
 * clicks. The keyboard is hidden and an analytics event is logged. The activity's pending action
 * is set to "mapGps" and handled according to the premium mode. The flag is cleared 1200 ms later
 * on the main thread.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.util.CoreUtils;

public final class GpsModeClickListener implements View.OnClickListener {
    public final Ref.BooleanRef clickLock;
    public final EarthMapActivity earthMapActivity;

    public GpsModeClickListener(Ref.BooleanRef clickLock, EarthMapActivity earthMapActivity) {
        this.clickLock = clickLock;
        this.earthMapActivity = earthMapActivity;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef clickLock = this.clickLock;
        EarthMapActivity earthMapActivity = this.earthMapActivity;
        Intrinsics.checkNotNullParameter(clickLock, "$vetex");
        Intrinsics.checkNotNullParameter(earthMapActivity, "this$0");
        // The flag is set before any work, so a second tap while it is true returns at once. If
        // activity is unassigned, the throw below leaves the flag true and posts no reset.
        if (!clickLock.element) {
            clickLock.element = true;
            earthMapActivity.hideKeyboard();
            Activity activity = earthMapActivity.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle bundle = new Bundle();
            // A failure in logging the event is caught and printed, so the pending action is still
            // set and handled.
            try {
                firebaseAnalytics.logEvent("mapGps_tp", bundle);
                Log.d("tp_event_1", "mapGps_tp");
            } catch (Exception e) {
                e.printStackTrace();
            }
            earthMapActivity.pendingAction = "mapGps";
            // Types 0, 1 and 2 all call handlePendingAction, and any other value skips it. The
            // delayed runnable is posted in every case.
            // checkPremiumMode's 1, 2 and 3 are its mode's ordinal plus one.
            int premiumType = CoreUtils.checkPremiumMode() - 1;
            if (premiumType != 0) {
                if (premiumType != 1) {
                    if (premiumType == 2) {
                        earthMapActivity.handlePendingAction();
                    }
                } else {
                    earthMapActivity.handlePendingAction();
                }
            } else {
                earthMapActivity.handlePendingAction();
            }
            // The reset is posted after handlePendingAction returns, so the 1200 ms window counts
            // from then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> clickLock.element = false, 1200L);
        }
    }
}
