/*
 * Handles a click on a BookingDoneActivity screen by recording "onBackPressed" as its pending
 * action and then passing the preference helper's dashboard trip planner control to handleStep.
 */
package app.listeners;

import android.view.View;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingDoneActivity;

import core.AppInstance;
import kotlin.jvm.internal.Intrinsics;

public final class BackPagerClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.fragment.app.q host;

    public BackPagerClickListener(int i, androidx.fragment.app.q fragment) {
        this.type = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 has a case, so a listener built with any other type ignores every click.
        switch (this.type) {
            case 0:
                // Type 0 requires a BookingDoneActivity host; any other host makes this cast throw
                // ClassCastException.
                BookingDoneActivity bookingDoneActivity = (BookingDoneActivity) this.host;
                int i = BookingDoneActivity.NO_ACTION;
                Intrinsics.checkNotNullParameter(bookingDoneActivity, "this$0");
                bookingDoneActivity.pendingAction = "onBackPressed";
                AppInstance appInstance = MyApp.BULB_SHADER;
                bookingDoneActivity.handleStep(MyApp.PrefHelperAccessor.getPrefHelper().getDashboardTripPlannerControl());
                return;
        }
    }
}
