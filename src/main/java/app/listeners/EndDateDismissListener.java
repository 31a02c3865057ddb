/*
 * Writes the trip planner's pending date text into its end-date field when a dialog is dismissed,
 * then empties that text. Whatever activity.formattedDate holds at that moment is shown. For
 * example, a second dismiss with no date chosen in between writes an empty string and blanks the
 * end date.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity;

import ui.binding.TripPlannerBinding;

/**
 * On dismiss, shows the pending date text in the second date view and resets the pending text.
 */
public final class EndDateDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Constructs the EndDateDismissListener.
     * @param activity The activity whose views are updated.
     */
    public EndDateDismissListener(final TripPlannerActivity activity) {
        this.activity = activity;
    }

    public final TripPlannerActivity activity;

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The view is skipped when the binding is null, but formattedDate is still cleared either
        // way.
        TripPlannerBinding tripPlannerBinding = activity.binding;
        // tripEndTrip is the only view this listener writes; the start field is left as it is.
        TextView endText = tripPlannerBinding != null ? tripPlannerBinding.tripEndTrip : null;
        if (endText != null) {
            endText.setText(activity.formattedDate);
        }
        // Cleared so that a later dismiss does not show the same text.
        activity.formattedDate = "";
    }
}
