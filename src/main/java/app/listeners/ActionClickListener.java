/*
 * Handles clicks for two screens, choosing the behaviour by type: type 0 walks a three-step
 * how-to-use guide and then navigates to the language screen, and any other type runs a debounced
 * map zoom-in. The mutable holder passed as state is read and written on each click, so the step
 * number or busy flag outlives each call and is shared with whoever created the holder. State and
 * host must match the type, because onClick casts both without checks and a mismatch throws
 * ClassCastException.
 */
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

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import app.util.CoreUtils;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref.IntRef;
import ui.binding.ActivityHowToUseBinding;

/**
 * This click listener is shared by two screens. The type picks the action and decides how state
 * and host are cast.
 */
public final class ActionClickListener implements View.OnClickListener {


    /**
     * 0 selects the how-to-use steps; every other value, negatives included, reaches the zoom-in
     * branch through the switch default.
     */
    public final int type;
    /**
     * An IntRef step counter for type 0 or a BooleanRef busy flag otherwise; only the reference is
     * kept, so changes to its element persist across clicks.
     */
    public final Serializable state;
    /**
     * Cast to ActivityHowToUse for type 0 and to EarthMapActivity otherwise, so it must be an
     * instance of the matching class.
     */
    public final androidx.fragment.app.Fragment host;

    /**
     * Constructs the click listener for the how-to-use steps (type 0) or the map zoom-in action (any other type).
     * @param state The captured step counter (type 0) or zoom-in flag (other types).
     * @param host The screen the click belongs to.
     * @param type Selects which of the two click actions runs.
     */
    public ActionClickListener(final Serializable state, final androidx.fragment.app.Fragment host, int type) {
        this.type = type;
        this.state = state;
        this.host = host;
    }

    /**
     * The default branch is listed first but still runs only for types other than 0.
     */
    @Override
    public void onClick(View view) {
        TextView nextButton;

        switch (type) {
            default:
                final Ref.BooleanRef zoomInBusy = (Ref.BooleanRef) this.state;
                final EarthMapActivity earthMapActivity = (EarthMapActivity) this.host;
                // Debounce: the flag is set here and cleared 1200 ms later, so a click at 0 ms
                // runs, one at 500 ms is ignored and one at 1300 ms runs again.
                if (!zoomInBusy.element) {
                    zoomInBusy.element = true;
                    earthMapActivity.hideKeyboard();
                    Activity hostActivity = earthMapActivity.activity;

                    final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity);
                    final Bundle bundle = new Bundle();
                    // Logging failures are caught and printed so an analytics error does not stop
                    // the zoom-in steps below.
                    try {
                        firebaseAnalytics.logEvent("mapZoomIn_tp", bundle);
                        Log.d("tp_event_1", "mapZoomIn_tp");
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }

                    // Set before handlePendingAction is called in any of the three handled cases
                    // below.
                    earthMapActivity.pendingAction = "mapZoomIn";
                    // checkPremiumMode's 1, 2 and 3 are its mode's ordinal plus one.
                    int netState = CoreUtils.checkPremiumMode() - 1;
                    // netState 0, 1 and 2 each call handlePendingAction; any other value skips it,
                    // yet the busy flag is still released afterwards.
                    switch (netState) {
                        case 0:
                            earthMapActivity.handlePendingAction();
                            break;
                        case 1:
                            earthMapActivity.handlePendingAction();
                            break;
                        case 2:
                            earthMapActivity.handlePendingAction();
                            break;
                    }
                    // Posted to the main looper, so the flag is cleared on the UI thread 1200 ms
                    // later even if no further click arrives, whatever the premium mode was.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> zoomInBusy.element = false, 1200L);
                }

                break;

            case 0:
                final IntRef currentStep = (IntRef) this.state;
                final ActivityHowToUse activityHowToUse = (ActivityHowToUse) this.host;
                // Values other than 1, 2 and 3 match no case, and the click then does nothing.
                switch (currentStep.element) {
                    case 1:
                        // The counter advances before the views change, so a null binding skips
                        // only the visual updates and the next click still moves on to step 3.
                        currentStep.element = 2;
                        ActivityHowToUseBinding howToUseBinding = activityHowToUse.binding;
                        // Each view is re-read from binding and null-checked, so a null binding
                        // leaves that view untouched instead of throwing.
                        View backButton = howToUseBinding != null ? howToUseBinding.useButtonBack : null;
                        if (backButton != null) {
                            backButton.setVisibility(View.VISIBLE);
                        }

                        ActivityHowToUseBinding howToUseBinding1 = activityHowToUse.binding;
                        TextView stepText = howToUseBinding1 != null ? howToUseBinding1.useStep : null;
                        if (stepText != null) {
                            stepText.setText(activityHowToUse.getString(R.string.step_2));
                        }

                        ActivityHowToUseBinding howToUseBinding3 = activityHowToUse.binding;
                        ImageView imageView = howToUseBinding3 != null ? howToUseBinding3.useImage : null;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.how_to_use_step_2);
                        }

                        break;

                    case 2:
                        // Step 3 is the last: the counter stays at 3 from here, so every later
                        // click lands in case 3.
                        currentStep.element = 3;
                        ActivityHowToUseBinding activityHowToUseBinding = activityHowToUse.binding;
                        TextView lastStepText = activityHowToUseBinding != null ?  activityHowToUseBinding.useStep : null;
                        if (lastStepText != null) {
                            lastStepText.setText(activityHowToUse.getString(R.string.step_3));
                        }

                        ActivityHowToUseBinding activityHowToUseBinding1 = activityHowToUse.binding;
                        nextButton = activityHowToUseBinding1 != null ?  activityHowToUseBinding1.useButtonNext : null;
                        if (nextButton != null) {
                            nextButton.setText(activityHowToUse.getString(R.string.continue_txt));
                        }

                        ActivityHowToUseBinding activityHowToUseBinding2 = activityHowToUse.binding;
                        final ImageView imageView1 = activityHowToUseBinding2 != null ? activityHowToUseBinding2.useImage : null;
                        if (imageView1 != null) {
                            imageView1.setImageResource(R.drawable.how_to_use_step_3);
                        }

                        break;

                    case 3:
                        // Navigates only while the fragment is attached and resumed, so a click
                        // arriving outside that window is dropped.
                        if (activityHowToUse.isAdded() && activityHowToUse.isResumed()) {
                            try {
                                boolean onHowToUse = false;
                                NavDestination navDestination = NavHostFragment.findNavController(activityHowToUse).getCurrentDestination();
                                // Navigating only from the how-to-use destination keeps the action
                                // valid, since NavController.navigate throws when the action is
                                // not reachable from the current destination.
                                if (navDestination != null && navDestination.getId() == R.id.activityHowToUse) {
                                    onHowToUse = true;
                                }
                                if (onHowToUse) {
                                    View screenView = activityHowToUse.getView();
                                    if (screenView != null)
                                        Navigation.findNavController(screenView).navigate(R.id.action_activityHowToUse_to_languageActivity, null);
                                }

                            } catch (final Exception exception) {
                                // Navigation errors are printed and swallowed, leaving the counter
                                // at 3 so the next click tries again.
                                exception.printStackTrace();
                            }
                       }
                        break;
                }
                break;
        }
    }
}
