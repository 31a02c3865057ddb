/*
 * Opens a date picker for TripPlannerActivity, preset to the given Calendar's date. It stores the
 * dialog in the shared DialogHolder, clears the activity's earlier date selection and attaches
 * DateDialogDismissListener once the dialog is shown.
 */
package app.listeners;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import runtime.DialogHolder;
import kotlin.jvm.internal.Intrinsics;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
   public DatePickerClickListener(DialogHolder dialogHolder, TripPlannerActivity tripActivity, Calendar calendar) {
      this.dialogHolder = dialogHolder;
      this.tripActivity = tripActivity;
      this.calendar = calendar;
   }

   @Override
   public final void onClick(View view) {
      DialogHolder dialogHolder = this.dialogHolder;
      TripPlannerActivity tripActivity = this.tripActivity;
      Calendar calendar = this.calendar;
      int initialValue = TripPlannerActivity.INITIAL_VALUE;
      Intrinsics.checkNotNullParameter(dialogHolder, "$dialog");
      Intrinsics.checkNotNullParameter(tripActivity, "this$0");
      Activity activity = tripActivity.activity;
      if (activity != null) {
         // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based, so January is 0) and DAY_OF_MONTH,
         // the form DatePickerDialog expects.
         int year = calendar.get(1);
         int month = calendar.get(2);
         int day = calendar.get(5);
         // tripActivity is passed as the date-set listener, so TripPlannerActivity must implement
         // DatePickerDialog.OnDateSetListener.
         Dialog dialog = new DatePickerDialog(activity, tripActivity, year, month, day);
         dialogHolder.dialog = dialog;
         // These fields are cleared before show, so values from an earlier pick don't carry into
         // this dialog; false, empty and -1 are the reset state.
         tripActivity.dateSelected = false;
         tripActivity.selectedDate = "";
         tripActivity.selectedYear = -1;
         tripActivity.selectedMonth = -1;
         tripActivity.selectedDay = -1;
         dialog.show();
         ((DatePickerDialog)dialogHolder.dialog).setOnDismissListener(new DateDialogDismissListener(tripActivity));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
         throw null;
      }
   }

   public final DialogHolder dialogHolder;
   public final TripPlannerActivity tripActivity;
   public final Calendar calendar;
}
