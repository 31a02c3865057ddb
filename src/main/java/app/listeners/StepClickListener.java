package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity;

import java.io.Serializable;

import premium.PremiumType;
import runtime.BooleanRef;
import runtime.NullChecks;
import app.util.CoreUtils;

/**
 * The map zoom-out click handler (the how-to-use back step that shared it moved to
 * ActivityHowToUse): `state` is a BooleanRef flag and `host` EarthMapActivity.
 */
public final class StepClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.fragment.app.q host;
    public final Serializable state;

    public StepClickListener(Serializable serializable, androidx.fragment.app.q fragment, int i) {
        this.type = i;
        this.state = serializable;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default:
                BooleanRef booleanRef = (BooleanRef) this.state;
                EarthMapActivity earthMapActivity = (EarthMapActivity) this.host;
                int i2 = EarthMapActivity.RESULT_NONE;
                NullChecks.checkNotNullParameter(booleanRef, "$vetex");
                NullChecks.checkNotNullParameter(earthMapActivity, "this$0");
                // The flag blocks repeat clicks: it is set true at once and handed to a runnable
                // posted 1200 ms later. Until something clears it, further clicks do nothing.
                if (!booleanRef.value) {
                    booleanRef.value = true;
                    earthMapActivity.hideKeyboard();
                    Activity activity = earthMapActivity.activity;
                    if (activity == null) {
                        NullChecks.throwUninitialized("activity");
                        throw null;
                    }
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle = androidx.fragment.app.a_2.b(firebaseAnalytics, "getInstance(context)");

                    // An analytics failure is only printed, so the zoom-out action still runs.
                    try {
                        firebaseAnalytics.a(bundle, "mapZoomOut_tp");
                        Log.d("tp_event_1", "mapZoomOut_tp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    earthMapActivity.pendingAction = "mapZoomOut";
                    // Resolved types 0, 1 and 2 all run handlePendingAction, and any other value
                    // skips it. The delayed runnable is posted either way.
                    int premiumType = PremiumType.resolveType(CoreUtils.checkPremiumMode());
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
                    new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.impl.a.a.b_2(booleanRef, 10), 1200L);
                }
                return;
        }
    }
}
