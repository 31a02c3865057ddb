/*
 * Applies the date text waiting in activity.formattedDate to the trip planner's start-date field
 * when a dialog closes, and blanks the end-date field. Example: with both dates shown, picking a
 * new start fills tripStartTrip and empties tripEndTrip. An end date must then be chosen again
 * before the step-2 check in TripStepClickListener lets the planner move on.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity;

import ui.binding.TripPlannerBinding;

/**
 * On dismiss, shows the pending date text in the first date view, clears the second one and resets the pending text.
 */
public final class StartDateDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Constructs the StartDateDismissListener.
     * @param activity The activity whose views are updated.
     */
    public StartDateDismissListener(final TripPlannerActivity activity) {
        this.activity = activity;
    }

    public final TripPlannerActivity activity;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The binding may be null, so each view is looked up with a null check and skipped when
        // absent.
        TripPlannerBinding tripPlannerBinding = activity.binding;
        TextView endText = null;
        TextView startText = tripPlannerBinding != null ? tripPlannerBinding.tripStartTrip : null;
        if (startText != null) {
            startText.setText(activity.formattedDate);
        }
        // binding is read again rather than reusing tripPlannerBinding; both reads return the same
        // field of the same activity.
        TripPlannerBinding activityTripPlannerBinding = activity.binding;
        if (activityTripPlannerBinding != null) {
            endText = activityTripPlannerBinding.tripEndTrip;
        }
        if (endText != null) {
            // The end field is emptied even when formattedDate is empty, so a dismiss with no new
            // start still blanks the end date.
            endText.setText("");
        }
        // Cleared after use so that a later dismiss does not show this date again.
        activity.formattedDate = "";
    }
}
