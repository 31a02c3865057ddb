/*
 * Closes the exit dialog. Because the constructor sets exitApp to true, it then finishes the
 * activity's affinity, removes its task and ends the process.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import runtime.RatingHolder;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;

public final class ExitDialogClickListener2 implements View.OnClickListener {
   public ExitDialogClickListener2(Dialog exitDialog, Activity context, RatingHolder rating) {
      this.exitApp = true;
      this.exitDialog = exitDialog;
      this.context = context;
      this.rating = rating;
   }

   @Override
   public final void onClick(View view) {
      boolean exitApp = this.exitApp;
      Dialog exitDialog = this.exitDialog;
      Activity context = this.context;
      RatingHolder rating = this.rating;
      boolean dashboardLogged = DashBoardActivity.dashboardLogged;
      Intrinsics.checkNotNullParameter(exitDialog, "$exitDialog");
      Intrinsics.checkNotNullParameter(context, "$context");
      Intrinsics.checkNotNullParameter(rating, "$rate");

      try {
         if (exitApp) {
            exitDialog.dismiss();
            // The dialog is dismissed before its activity finishes. finishAffinity ends this
            // activity and those below it with the same affinity, and finishAndRemoveTask drops
            // the task from recents.
            context.finishAffinity();
            context.finishAndRemoveTask();
            System.exit(0);
            // System.exit does not return, so this throw is not reached in normal operation.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
         } else {
            exitDialog.dismiss();
            rating.value = 0;
         }
      } catch (IllegalStateException e) {
         // On an IllegalStateException from any step, the dialog is dismissed again and only
         // finishAffinity is retried, without task removal or process exit.
         if (exitApp) {
            exitDialog.dismiss();
            context.finishAffinity();
         } else {
            exitDialog.dismiss();
         }
      }

   }

   public final boolean exitApp;
   public final Dialog exitDialog;
   public final Activity context;
   public final RatingHolder rating;
}
