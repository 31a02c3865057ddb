/*
 * Moves the trip planner's four-step form back and forth. One listener is built per button, with
 * mode choosing the back or the next branch, and both read and write activity.step, the only state
 * they share. Each move shows one of four layouts and sets the step icons through null-guarded
 * binding lookups, then stores the new counter. Next checks the current step's fields first and
 * shows a toast when one is empty; from step 4 it packs the form into a Bundle and calls
 * navigateToAction. Back from step 1 with an empty destination calls showInterstitial instead.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity;
import ui.binding.TripPlannerBinding;

/**
 * Click listener for the trip planner's step navigation. Mode 0 handles the back button,
 * any other mode the next button; both switch the visible step views of the [TripPlannerActivity].
 */
public final class TripStepClickListener implements View.OnClickListener
{
    public final int mode;                        // Which button this listener handles
    /**
     * Only this reference is kept. binding, step and every text field are read through it at click
     * time, so they reflect the activity's state then, not at construction.
     */
    public final TripPlannerActivity activity;    // The [TripPlannerActivity] to handle clicks

    /**
     * Neither argument is checked: a null activity is stored and fails only on the first click, at
     * the first read through it.
     */
    public TripStepClickListener(TripPlannerActivity activity, int mode)
    {
        // mode is final, so one listener never switches between back and next.
        this.mode     = mode;
        this.activity = activity;
    }

    /**
     * Every click reads and then rewrites activity.step. Two listeners on one activity share
     * that counter, so a back click and a next click each move from whatever step the other left.
     */
    @Override
    public final void onClick(View v)
    {
        // Mode 0 is back; every other value, not only 1, is treated as next.
        switch (mode)
        {
            // Both blocks end in return, so the back block never runs on into the default block,
            // although no break is written.
            case 0:
                {
                    // The local shadows the field but is the same object, so the step written
                    // below is the one the other listener reads.
                    TripPlannerActivity activity = this.activity;
                    // getInstance sits outside the try, so only the event call and its log are
                    // guarded. If they throw, the trace is printed and the step change below still
                    // runs.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity.activity);
                    // The event carries an empty Bundle, so no step number reaches analytics; the
                    // step appears only in the TAG123 log line below.
                    Bundle bundle = new Bundle();
                    try {
                        // Sent on every back click before the step is read, including a step-1
                        // press that only clears the destination.
                        firebaseAnalytics.logEvent("onBackTrip_tp", bundle);
                        // Written only when logEvent returns normally, since it follows that call
                        // inside the try.
                        Log.d("tp_event_1", "onBackTrip_tp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: at step 3 the line reads "backBtn: 3", the value before the move
                    // rather than the step the press leads to.
                    StringBuilder message = new StringBuilder("backBtn: ");
                    message.append(activity.step);
                    // The raw counter is logged, so a value outside 1 to 4 shows up here even
                    // though the branches below ignore it.
                    Log.d("TAG123", message.toString());
                    // step holds the current step, 1 to 4 in this branch. Any other value,
                    // including 0, leaves the views and the counter unchanged, although the
                    // analytics event and the log above have already run.
                    int step = activity.step;
                    // At step 1 back does not lower the counter. If a destination is typed, the
                    // first press clears it and stays on step one. A second press then finds the
                    // text empty and takes the else branch. For example, with a destination filled
                    // in, it takes two back presses to reach showInterstitial.
                    if (step == 1) {
                        // The binding is read into a local only for this test; the view updates
                        // below read activity.binding again each time.
                        TripPlannerBinding binding = activity.binding;
                        // Only the length is tested, so a destination of one space counts as
                        // typed, and this press clears it.
                        CharSequence text = (binding == null || binding.tripCityTrip == null) ? null : binding.tripCityTrip.getText();
                        // Boolean.valueOf gives a non-null box whenever text exists, so null here
                        // marks a missing view, never an empty field.
                        Boolean hasDestination = text != null ? Boolean.valueOf(text.length() > 0) : null;
                        // hasDestination is null only when the binding or tripCityTrip is
                        // missing. If checkNotNullParameter returned on null, the booleanValue() call
                        // below would still throw NullPointerException on unboxing.
                        Intrinsics.checkNotNullParameter(hasDestination, "hasDestination");
                        // checkNotNullParameter throws on null, so with no binding or tripCityTrip
                        // the click ends at the check above, before any view or the counter
                        // changes.
                        if (hasDestination.booleanValue()) {
                            // The current step shows its layout and its active icon and hides its
                            // plain icon. Every other step shows its plain icon, with its layout and
                            // active icon gone. No stepOneIcon is touched anywhere. Each view is guarded on
                            // both the binding and the view, so a missing binding skips every view
                            // update while the counter below still changes.
                            if (activity.binding != null && activity.binding.stepOneLayout != null) {
                                // The step-2 branch repeats this set of updates, and next from
                                // step 0 repeats its layout part; a change to how step one looks
                                // must be made in all three places.
                                activity.binding.stepOneLayout.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                                activity.binding.stepTwoLayout.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                                activity.binding.stepThreeLayout.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepFourLayout != null) {
                                activity.binding.stepFourLayout.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                                // stepOneActiveIcon is the only step-one icon these branches
                                // change: it is shown in the step-one state and hidden in every
                                // other.
                                activity.binding.stepOneActiveIcon.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                                activity.binding.stepTwoActiveIcon.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                                activity.binding.stepThreeActiveIcon.setVisibility(View.GONE);
                            }
                            // stepFourActiveIcon is turned on only in the step-four state, and
                            // every back path, including back from 4, turns it off.
                            if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                                activity.binding.stepFourActiveIcon.setVisibility(View.GONE);
                            }
                            // Here the plain icons are set after the active ones, while later
                            // branches set them first; since each view is set once per click, the
                            // order changes nothing on screen.
                            if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                                activity.binding.stepThreeIcon.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepFourIcon != null) {
                                activity.binding.stepFourIcon.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                                activity.binding.stepTwoIcon.setVisibility(View.VISIBLE);
                            }
                            // The counter stays 1. Apart from the views, clearing tripCityTrip
                            // is the only change this press makes.
                            activity.step = 1;
                            // setText runs any text watchers on the field at once, and they
                            // already see the counter at 1.
                            if (activity.binding != null && activity.binding.tripCityTrip != null) {
                                activity.binding.tripCityTrip.setText("");
                            }
                        } else {
                            // pendingAction is set before showInterstitial runs, so anything that
                            // call triggers can already read "onBackPressed".
                            activity.pendingAction = "onBackPressed";
                            // The counter stays 1 on this path. If showInterstitial returns with
                            // the screen still open, the next back press takes this same branch
                            // and calls it again; only typing a destination first turns a back
                            // press into a plain clear.
                            activity.showInterstitial(MyApp.PrefHelperAccessor.getPrefHelper().getDashboardTripPlannerControl());
                        }
                    } else if (step == 2) {
                        // Back from step 2 shows step one with the same view set as above, but the
                        // destination text is kept.
                        if (activity.binding != null && activity.binding.stepOneLayout != null) {
                            // No field is tested here, so back from step 2 always moves, even with
                            // an empty destination; the destination test waits until the counter
                            // is 1.
                            activity.binding.stepOneLayout.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                            activity.binding.stepTwoLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                            activity.binding.stepThreeLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourLayout != null) {
                            activity.binding.stepFourLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                            activity.binding.stepOneActiveIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                            activity.binding.stepTwoActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                            activity.binding.stepThreeActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                            activity.binding.stepFourActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                            activity.binding.stepThreeIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepFourIcon != null) {
                            activity.binding.stepFourIcon.setVisibility(View.VISIBLE);
                        }
                        // This is what turns stepTwoIcon back on after the step-two state hid it.
                        if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                            activity.binding.stepTwoIcon.setVisibility(View.VISIBLE);
                        }
                        // Example: step 2 with both dates filled. This press shows step one, sets
                        // the counter to 1 and keeps the dates, so a next press with the
                        // destination still typed returns to step two with the dates in place.
                        activity.step = 1;
                    } else if (step == 3) {
                        // Back from step 3 shows step two and sets the counter to 2.
                        if (activity.binding != null && activity.binding.stepOneLayout != null) {
                            // Resulting step-two state: stepTwoLayout and stepTwoActiveIcon shown,
                            // stepTwoIcon gone, stepThreeIcon and stepFourIcon shown, all other
                            // layouts and active icons gone. Next from step 1 builds exactly this
                            // state; next from step 0 differs only in leaving stepOneLayout shown.
                            activity.binding.stepOneLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                            activity.binding.stepTwoLayout.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                            activity.binding.stepThreeLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourLayout != null) {
                            activity.binding.stepFourLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                            activity.binding.stepThreeIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepFourIcon != null) {
                            activity.binding.stepFourIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                            // stepTwoIcon is hidden only on the paths that make step two current:
                            // this one and next from steps 0 and 1.
                            activity.binding.stepTwoIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                            activity.binding.stepOneActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                            activity.binding.stepTwoActiveIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                            activity.binding.stepThreeActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                            activity.binding.stepFourActiveIcon.setVisibility(View.GONE);
                        }
                        // Back moves never test fields, and the only text a back press ever clears
                        // is tripCityTrip, in the step-1 branch.
                        activity.step = 2;
                    } else if (step == 4) {
                        // Back from step 4 shows step three and sets the counter to 3.
                        if (activity.binding != null && activity.binding.stepOneLayout != null) {
                            // Resulting step-three state: stepThreeLayout and stepThreeActiveIcon
                            // shown, stepThreeIcon gone, stepTwoIcon and stepFourIcon shown, the
                            // rest gone. Next from step 2 builds the same state, so the two copies
                            // must change together.
                            activity.binding.stepOneLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                            activity.binding.stepTwoLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                            activity.binding.stepThreeLayout.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepFourLayout != null) {
                            activity.binding.stepFourLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                            activity.binding.stepTwoIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                            activity.binding.stepThreeIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourIcon != null) {
                            activity.binding.stepFourIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                            activity.binding.stepOneActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                            activity.binding.stepTwoActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                            // stepThreeActiveIcon is shown only in the step-three state: here and
                            // in next from step 2.
                            activity.binding.stepThreeActiveIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                            activity.binding.stepFourActiveIcon.setVisibility(View.GONE);
                        }
                        // Example: step 4 with the place typed. Back sets the counter to 3 and
                        // keeps that text, so two next presses, from 3 and then from 4, finish
                        // without typing the place again.
                        activity.step = 3;
                    }
                    return;
                }
            default:
                {
                    // Unlike back, this branch sends no analytics event and writes no log line.
                    TripPlannerActivity activity = this.activity;
                    // Next accepts step 0 as well as 1 to 4. Values outside 0 to 4 do nothing and
                    // show no toast.
                    int step = activity.step;
                    // From step 0 the counter jumps to 2 and step two's active icon is shown,
                    // while stepOneLayout stays the visible layout.
                    if (step == 0) {
                        // From step 0 no field is tested, so unlike the step-1 move, this one
                        // reaches a counter of 2 with the destination empty.
                        if (activity.binding != null && activity.binding.stepOneLayout != null) {
                            activity.binding.stepOneLayout.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                            activity.binding.stepTwoLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                            activity.binding.stepThreeLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourLayout != null) {
                            activity.binding.stepFourLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                            activity.binding.stepThreeIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepFourIcon != null) {
                            activity.binding.stepFourIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                            activity.binding.stepTwoIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                            activity.binding.stepOneActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                            activity.binding.stepTwoActiveIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                            activity.binding.stepThreeActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                            activity.binding.stepFourActiveIcon.setVisibility(View.GONE);
                        }
                        // With the counter at 2 while stepOneLayout is still the layout shown, the
                        // next press on this button runs the date test, and a back press runs the
                        // step-2 branch and brings the full step-one state.
                        activity.step = 2;
                    } else if (step == 1) {
                        // The move from step 1 to step two needs a non-empty tripCityTrip.
                        // Otherwise only the toast is shown and the counter stays 1.
                        TripPlannerBinding binding = activity.binding;
                        // Same length-only test as in the back branch, with no trimming, so one
                        // space is enough to move on.
                        CharSequence text = (binding == null || binding.tripCityTrip == null) ? null : binding.tripCityTrip.getText();
                        Boolean hasDestination = text != null ? Boolean.valueOf(text.length() > 0) : null;
                        // hasDestination is null only when the binding or tripCityTrip is
                        // missing. Unboxing it below would then throw if checkNotNullParameter returned.
                        Intrinsics.checkNotNullParameter(hasDestination, "hasDestination");
                        // Example: step 1 with "Lisbon" typed. The views switch to the step-two
                        // state and the counter becomes 2. The text stays in the field and is read
                        // again only at step 4, as the "City" entry.
                        if (hasDestination.booleanValue()) {
                            if (activity.binding != null && activity.binding.stepOneLayout != null) {
                                // stepOneLayout is hidden here but not in the step-0 move, so the
                                // two routes to a counter of 2 leave different layouts on screen.
                                activity.binding.stepOneLayout.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                                activity.binding.stepTwoLayout.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                                activity.binding.stepThreeLayout.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepFourLayout != null) {
                                activity.binding.stepFourLayout.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                                activity.binding.stepThreeIcon.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepFourIcon != null) {
                                activity.binding.stepFourIcon.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                                activity.binding.stepTwoIcon.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                                activity.binding.stepOneActiveIcon.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                                activity.binding.stepTwoActiveIcon.setVisibility(View.VISIBLE);
                            }
                            if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                                activity.binding.stepThreeActiveIcon.setVisibility(View.GONE);
                            }
                            if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                                activity.binding.stepFourActiveIcon.setVisibility(View.GONE);
                            }
                            // Apart from the step-0 move, which skips it, this destination test is
                            // the only way into step two.
                            activity.step = 2;
                        } else {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity.activity, activity.activity.getString(R.string.please_enter_destination), Toast.LENGTH_SHORT).show();
                        }
                    } else if (step == 2) {
                        // The move from step 2 to step three needs both tripStartTrip and
                        // tripEndTrip to be non-empty. Only their length is tested, not the
                        // content or order of the dates.
                        TripPlannerBinding binding = activity.binding;
                        // Example: start filled, end empty. hasStartDate is true and hasEndDate
                        // false, so the inner if is passed over without the return, and control
                        // reaches the toast with the counter still 2 and no view changed.
                        CharSequence startText = (binding == null || binding.tripStartTrip == null) ? null : binding.tripStartTrip.getText();
                        Boolean hasStartDate = startText != null ? Boolean.valueOf(startText.length() > 0) : null;
                        // A null here means the binding or tripStartTrip is missing. The unboxing
                        // below would throw in that case.
                        Intrinsics.checkNotNullParameter(hasStartDate, "hasStartDate");
                        if (hasStartDate.booleanValue()) {
                            TripPlannerBinding endBinding = activity.binding;
                            // StartDateDismissListener writes the start field and empties this end
                            // field. Choosing a new start date after both were set therefore sends
                            // this test back to the toast until an end date is chosen again.
                            CharSequence endText = (endBinding == null || endBinding.tripEndTrip == null) ? null : endBinding.tripEndTrip.getText();
                            Boolean hasEndDate = endText != null ? Boolean.valueOf(endText.length() > 0) : null;
                            // tripEndTrip is read only after the start date passed, so with an
                            // empty start date the end date is never looked at.
                            Intrinsics.checkNotNullParameter(hasEndDate, "hasEndDate");
                            if (hasEndDate.booleanValue()) {
                                if (activity.binding != null && activity.binding.stepOneLayout != null) {
                                    activity.binding.stepOneLayout.setVisibility(View.GONE);
                                }
                                if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                                    activity.binding.stepTwoLayout.setVisibility(View.GONE);
                                }
                                if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                                    activity.binding.stepThreeLayout.setVisibility(View.VISIBLE);
                                }
                                if (activity.binding != null && activity.binding.stepFourLayout != null) {
                                    activity.binding.stepFourLayout.setVisibility(View.GONE);
                                }
                                // Step two's icon pair flips back to its plain icon and step
                                // three's to its active icon; stepFourIcon stays shown.
                                if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                                    activity.binding.stepTwoIcon.setVisibility(View.VISIBLE);
                                }
                                if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                                    activity.binding.stepThreeIcon.setVisibility(View.GONE);
                                }
                                if (activity.binding != null && activity.binding.stepFourIcon != null) {
                                    activity.binding.stepFourIcon.setVisibility(View.VISIBLE);
                                }
                                if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                                    activity.binding.stepOneActiveIcon.setVisibility(View.GONE);
                                }
                                if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                                    activity.binding.stepTwoActiveIcon.setVisibility(View.GONE);
                                }
                                if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                                    activity.binding.stepThreeActiveIcon.setVisibility(View.VISIBLE);
                                }
                                if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                                    activity.binding.stepFourActiveIcon.setVisibility(View.GONE);
                                }
                                activity.step = 3;
                                // This return is what keeps the toast below from showing after a
                                // successful move. An empty start date and an empty end date both
                                // fall through to the same toast.
                                return;
                            }
                        }
                        // Shown with the counter still 2 and the step-two views as they were.
                        Toast.makeText(activity.activity, activity.activity.getString(R.string.please_fill_start_end_data), Toast.LENGTH_SHORT).show();
                    } else if (step == 3) {
                        // The move from step 3 to step four has no field check.
                        if (activity.binding != null && activity.binding.stepOneLayout != null) {
                            // Resulting step-four state: stepFourLayout and stepFourActiveIcon
                            // shown, stepFourIcon gone, stepTwoIcon and stepThreeIcon shown. Only
                            // this branch builds it, so the step-four look is defined here alone.
                            activity.binding.stepOneLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoLayout != null) {
                            activity.binding.stepTwoLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeLayout != null) {
                            activity.binding.stepThreeLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourLayout != null) {
                            // stepFourLayout is made visible only here; every other branch sets it
                            // GONE.
                            activity.binding.stepFourLayout.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoIcon != null) {
                            activity.binding.stepTwoIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeIcon != null) {
                            activity.binding.stepThreeIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null && activity.binding.stepFourIcon != null) {
                            activity.binding.stepFourIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepOneActiveIcon != null) {
                            activity.binding.stepOneActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepTwoActiveIcon != null) {
                            activity.binding.stepTwoActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepThreeActiveIcon != null) {
                            activity.binding.stepThreeActiveIcon.setVisibility(View.GONE);
                        }
                        if (activity.binding != null && activity.binding.stepFourActiveIcon != null) {
                            activity.binding.stepFourActiveIcon.setVisibility(View.VISIBLE);
                        }
                        // From 4 the counter leaves only through back, which sets 3, or through a
                        // finished next, which sets 1.
                        activity.step = 4;
                    } else if (step == 4) {
                        // Finishing from step 4 needs a non-empty placeEditText. City and dates
                        // are not checked again here; they are read as they stand, even if they
                        // were edited after their own step was passed.
                        TripPlannerBinding binding = activity.binding;
                        // Length-only again: a place of one space passes and is sent as it stands.
                        CharSequence placeText = (binding == null || binding.placeEditText == null) ? null : binding.placeEditText.getText();
                        Boolean hasPlace = placeText != null ? Boolean.valueOf(placeText.length() > 0) : null;
                        // hasPlace is null only when the binding or placeEditText is missing, and
                        // unboxing it would throw.
                        Intrinsics.checkNotNullParameter(hasPlace, "hasPlace");
                        if (hasPlace.booleanValue()) {
                            // The bundle keys "City", "Country", "latitude", "longitude", "sDate",
                            // "eDate" and "Place" are the names the receiving action reads.
                            // Renaming one here alone would break that link.
                            Bundle bundle = new Bundle();
                            // Example: city "Oslo", place "Old Town", both dates filled. The
                            // bundle gets City "Oslo" and Place "Old Town", sDate and eDate as the
                            // date fields show them, Country from activity.country, and latitude
                            // and longitude from the activity.
                            TripPlannerBinding cityBinding = activity.binding;
                            // When the binding or view is missing, String.valueOf gets a null
                            // CharSequence and stores the four-letter text "null", not a null
                            // value. The same holds for sDate, eDate and Place below.
                            bundle.putString("City", String.valueOf((cityBinding == null || cityBinding.tripCityTrip == null) ? null : cityBinding.tripCityTrip.getText()));
                            // country is dereferenced directly, so a null country throws here,
                            // after the place check has already passed.
                            bundle.putString("Country", activity.country.toString());
                            // latitude and longitude are passed as the activity holds them, with
                            // no check.
                            bundle.putString("latitude", activity.latitude);
                            bundle.putString("longitude", activity.longitude);
                            TripPlannerBinding startBinding = activity.binding;
                            // Dates travel as the text the fields show, with no parsing or
                            // reformatting on the way.
                            bundle.putString("sDate", String.valueOf((startBinding == null || startBinding.tripStartTrip == null) ? null : startBinding.tripStartTrip.getText()));
                            // tripEndTrip is read as it stands now, so if it was emptied after the
                            // step-2 test, eDate is an empty string.
                            TripPlannerBinding endBinding = activity.binding;
                            bundle.putString("eDate", String.valueOf((endBinding == null || endBinding.tripEndTrip == null) ? null : endBinding.tripEndTrip.getText()));
                            TripPlannerBinding placeBinding = activity.binding;
                            // Every entry is copied into the bundle as a String before
                            // navigateToAction runs, so edits made to the fields after that call
                            // do not change what was sent.
                            bundle.putString("Place", String.valueOf((placeBinding == null || placeBinding.placeEditText == null) ? null : placeBinding.placeEditText.getText()));
                            // The counter is reset only after navigateToAction returns. If that
                            // call throws, the counter stays 4.
                            activity.navigateToAction(R.id.action_tripPlannerActivity_to_bookingDoneActivity, bundle);
                            // Only the counter goes back to 1. The step views keep their step-four
                            // visibility, and the field texts are not cleared.
                            activity.step = 1;
                        } else {
                            // On an empty place the counter stays 4 and nothing is navigated.
                            Toast.makeText(activity.activity, activity.activity.getString(R.string.please_fill_place_to_live), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // After a finished trip the counter is 1 but the step-four views remain. The
                    // next press on this button then runs the destination test and, with the old
                    // city still typed, switches straight to the step-two state.
                    return;
                }
        }
    }
}
