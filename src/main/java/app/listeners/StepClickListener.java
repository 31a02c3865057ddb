package app.listeners;

import android.app.Activity;
import android.content.Context;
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

import ui.binding.ActivityHowToUseBinding;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import app.util.CoreUtils;

/**
 * Shared click handler for two screens. `type` decides how `state` and `host` are cast: 0 expects
 * an IntRef step counter and ActivityHowToUse, and any other value expects a BooleanRef flag and
 * EarthMapActivity. A mismatched pair throws ClassCastException on the first click.
 */
public final class StepClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.fragment.app.Fragment host;
    public final Serializable state;

    public StepClickListener(Serializable serializable, androidx.fragment.app.Fragment fragment, int i) {
        this.type = i;
        this.state = serializable;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                IntRef intRef = (IntRef) this.state;
                ActivityHowToUse activityHowToUse = (ActivityHowToUse) this.host;
                Intrinsics.checkNotNullParameter(intRef, "$currentStep");
                Intrinsics.checkNotNullParameter(activityHowToUse, "this$0");
                int step = intRef.element;
                // Only steps 2 and 3 move back one step. Step 1 or any other value leaves the
                // counter unchanged and only reaches the log below.
                if (step == 2) {
                    ActivityHowToUseBinding howToUseBinding = activityHowToUse.binding;
                    // If binding is null, every view update in this branch is skipped, but the
                    // counter still changes.
                    View backButton = howToUseBinding != null ? howToUseBinding.useButtonBack : null;
                    if (backButton != null) {
                        // INVISIBLE hides the back button but keeps its layout space. The step 3
                        // branch makes it VISIBLE again.
                        backButton.setVisibility(View.INVISIBLE);
                    }
                    ActivityHowToUseBinding howToUseBinding2 = activityHowToUse.binding;
                    TextView stepText = howToUseBinding2 != null ? howToUseBinding2.useStep : null;
                    if (stepText != null) {
                        Context context = activityHowToUse.activity;
                        // An unassigned activity ends the click with an exception before the
                        // footer text is set and before the counter changes.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        stepText.setText(context.getString(R.string.step_1));
                    }
                    ActivityHowToUseBinding howToUseBinding3 = activityHowToUse.binding;
                    TextView nextButton = howToUseBinding3 != null ? howToUseBinding3.useButtonNext : null;
                    if (nextButton != null) {
                        Context context2 = activityHowToUse.activity;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        nextButton.setText(context2.getString(R.string.next));
                    }
                    ActivityHowToUseBinding howToUseBinding4 = activityHowToUse.binding;
                    ImageView imageView = howToUseBinding4 != null ? howToUseBinding4.useImage : null;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.how_to_use_step_1);
                    }
                    // The counter is written after the views, so a throw above leaves it at its
                    // old value.
                    intRef.element = 1;
                } else if (step == 3) {
                    ActivityHowToUseBinding howToUseBinding5 = activityHowToUse.binding;
                    View backButton = howToUseBinding5 != null ? howToUseBinding5.useButtonBack : null;
                    if (backButton != null) {
                        backButton.setVisibility(View.VISIBLE);
                    }
                    ActivityHowToUseBinding howToUseBinding6 = activityHowToUse.binding;
                    TextView nextButton = howToUseBinding6 != null ? howToUseBinding6.useButtonNext : null;
                    if (nextButton != null) {
                        nextButton.setText(activityHowToUse.getString(R.string.next));
                    }
                    ActivityHowToUseBinding howToUseBinding7 = activityHowToUse.binding;
                    TextView stepText = howToUseBinding7 != null ? howToUseBinding7.useStep : null;
                    if (stepText != null) {
                        stepText.setText(activityHowToUse.getString(R.string.step_2));
                    }
                    ActivityHowToUseBinding howToUseBinding8 = activityHowToUse.binding;
                    ImageView imageView = howToUseBinding8 != null ? howToUseBinding8.useImage : null;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.how_to_use_step_2);
                    }
                    intRef.element = 2;
                }
                // Logs the counter after any change, for example 2 becomes 1, or 1 stays 1.
                Log.d("setDataHowToUse", "useButtonBack?: " + intRef.element);
                return;
            default:
                BooleanRef zoomOutBusy = (BooleanRef) this.state;
                EarthMapActivity earthMapActivity = (EarthMapActivity) this.host;
                Intrinsics.checkNotNullParameter(zoomOutBusy, "$vetex");
                Intrinsics.checkNotNullParameter(earthMapActivity, "this$0");
                // The flag blocks repeat clicks: it is set true at once and handed to a runnable
                // posted 1200 ms later. Until something clears it, further clicks do nothing.
                if (!zoomOutBusy.element) {
                    zoomOutBusy.element = true;
                    earthMapActivity.hideKeyboard();
                    Activity activity = earthMapActivity.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle = new Bundle();

                    // An analytics failure is only printed, so the zoom-out action still runs.
                    try {
                        firebaseAnalytics.logEvent("mapZoomOut_tp", bundle);
                        Log.d("tp_event_1", "mapZoomOut_tp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    earthMapActivity.pendingAction = "mapZoomOut";
                    // Resolved types 0, 1 and 2 all run handlePendingAction, and any other value
                    // skips it. The delayed runnable is posted either way.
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
                    new Handler(Looper.getMainLooper()).postDelayed(() -> zoomOutBusy.element = false, 1200L);
                }
                return;
        }
    }
}
