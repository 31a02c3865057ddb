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
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.ActivityHowToUse;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity;

import java.io.Serializable;

import app.dispatch.DispatchRunnable;
import app.util.CoreUtils;
import u.g_2;
import ui.binding.InfoBarBinding;

/**
 * This click listener is shared by two screens. The id picks the action and decides how payload
 * and host are cast.
 */
public final class ActionClickListener implements View.OnClickListener {


    public final int $r8$classId;
    public final Serializable payload;
    public final androidx.fragment.app.q host;

    /**
     * Constructs the click listener for the how-to-use steps (id 0) or the map zoom-in action (any other id).
     * @param obj The captured step counter (id 0) or zoom-in flag (other ids).
     * @param fragment The screen the click belongs to.
     * @param id Selects which of the two click actions runs.
     */
    public ActionClickListener(final Serializable obj, final androidx.fragment.app.q fragment, int id) {
        this.$r8$classId = id;
        this.payload = obj;
        this.host = fragment;
    }

    @Override
    public void onClick(View view) {
        TextView x;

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

            case 0:
                // How-to-use steps. The counter moves from 1 to 2 to 3, and any other value does
                // nothing.
                final ab.n_2 currentStep = (ab.n_2) this.payload;
                final ActivityHowToUse activity2 = (ActivityHowToUse) this.host;
                switch (currentStep.a) {
                    case 1:
                        currentStep.a = 2;
                        // Binding views may be null, so each update is skipped when its view is
                        // absent.
                        InfoBarBinding infoBarBinding = activity2.binding;
                        View v = infoBarBinding != null ? infoBarBinding.titleText : null;
                        if (v != null) {
                            v.setVisibility(View.VISIBLE);
                        }

                        InfoBarBinding infoBarBinding1 = activity2.binding;
                        TextView i = infoBarBinding1 != null ? infoBarBinding1.footerText : null;
                        if (i != null) {
                            i.setText(activity2.d0(R.string.step_2));
                        }

                        InfoBarBinding infoBarBinding3 = activity2.binding;
                        ImageView imageView = infoBarBinding3 != null ? infoBarBinding3.icon : null;
                        if (imageView != null) {
                            imageView.setImageResource(2131231220);
                        }

                        break;

                    case 2:
                        currentStep.a = 3;
                        InfoBarBinding activityHowToUseBinding = activity2.binding;
                        TextView c = activityHowToUseBinding != null ?  activityHowToUseBinding.footerText : null;
                        if (c != null) {
                            c.setText(activity2.d0(R.string.step_3));
                        }

                        InfoBarBinding activityHowToUseBinding1 = activity2.binding;
                        x = activityHowToUseBinding1 != null ?  activityHowToUseBinding1.subtitleText : null;
                        if (x != null) {
                            x.setText(activity2.d0(R.string.continue_txt));
                        }

                        InfoBarBinding activityHowToUseBinding2 = activity2.binding;
                        final ImageView imageView1 = activityHowToUseBinding2 != null ? activityHowToUseBinding2.icon : null;
                        if (imageView1 != null) {
                            imageView1.setImageResource(2131231227);
                        }

                        break;

                    case 3:
                        // The counter stays at 3, so each click retries the navigation while these
                        // checks fail.
                        if (activity2.h0() && activity2.k0()) {
                            try {
                                boolean flag = false;
                                j1.p_2 navDestination = c8.b_2.j(activity2).e();
                                // Navigates only while the current destination is this screen, so
                                // a click after leaving it does nothing.
                                if (navDestination != null && navDestination.h == R.id.activityHowToUse) {
                                    flag = true;
                                }
                                if (flag) {
                                    View view1 = activity2.W;
                                    if (view1 != null)
                                        y5.a_2.i(view1).i(R.id.action_activityHowToUse_to_languageActivity, null);
                                }

                            } catch (final Exception exception) {
                                // Navigation errors are printed and swallowed so that the click
                                // never crashes the screen.
                                exception.printStackTrace();
                            }
                       }
                        break;
                }
                break;
        }
    }
}
