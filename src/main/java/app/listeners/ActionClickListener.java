package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity;

import java.io.Serializable;

import app.dispatch.DispatchRunnable;
import app.util.CoreUtils;
import u.g_2;

/**
 * The map zoom-in click listener; the how-to-use steps that shared it moved to ActivityHowToUse.
 */
public final class ActionClickListener implements View.OnClickListener {


    public final int $r8$classId;
    public final Serializable payload;
    public final androidx.fragment.app.q host;

    /**
     * Constructs the click listener for the map zoom-in action.
     * @param obj The captured zoom-in flag.
     * @param fragment The screen the click belongs to.
     * @param id The action id.
     */
    public ActionClickListener(final Serializable obj, final androidx.fragment.app.q fragment, int id) {
        this.$r8$classId = id;
        this.payload = obj;
        this.host = fragment;
    }

    @Override
    public void onClick(View view) {
        switch ($r8$classId) {
            default:
                // Map zoom-in. While the flag is set, further clicks do nothing; it is set here,
                // and a runnable given the flag is posted 1200 ms later.
                final ab.m_2 vetex1 = (ab.m_2) this.payload;
                final EarthMapActivity activity1 = (EarthMapActivity) this.host;
                if (!vetex1.a) {
                    vetex1.a = true;
                    activity1.hideKeyboard();
                    Activity hostActivity = activity1.activity;

                    final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity);
                    final Bundle bundle = androidx.fragment.app.a_2.b(firebaseAnalytics, "getInstance(context)");
                    // Analytics failures are caught so they never stop the zoom action.
                    try {
                        firebaseAnalytics.a(bundle, "mapZoomIn_tp");
                        Log.d("tp_event_1", "mapZoomIn_tp");
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }

                    activity1.pendingAction = "mapZoomIn";
                    int netState = g_2.b(CoreUtils.checkPremiumMode());
                    // handlePendingAction runs only when the result is 0, 1 or 2.
                    switch (netState) {
                        case 0:
                            activity1.handlePendingAction();
                            break;
                        case 1:
                            activity1.handlePendingAction();
                            break;
                        case 2:
                            activity1.handlePendingAction();
                            break;
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(vetex1, 15), 1200L);
                }

                break;

        }
    }
}
