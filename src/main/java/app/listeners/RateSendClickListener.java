/*
 * Handles the send button of a rating dialog using a star count kept in a shared Kotlin IntRef. No
 * rating shows a reminder toast, 1 to 3 stars open a Gmail compose screen for feedback, and 4 or
 * more open the app's Play Store page. The dialog is dismissed in the last two cases, and the
 * count is reset to 0 after every branch that completes.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

public final class RateSendClickListener implements View.OnClickListener {
   public RateSendClickListener(Ref.IntRef rating, Activity activity, Dialog exitDialog) {
      this.rating = rating;
      this.activity = activity;
      this.exitDialog = exitDialog;
   }

   @Override
   public final void onClick(View view) {
      Ref.IntRef rating = this.rating;
      Activity activity = this.activity;
      Dialog exitDialog = this.exitDialog;
      Intrinsics.checkNotNullParameter(rating, "$rate");
      Intrinsics.checkNotNullParameter(activity, "$activity");
      Intrinsics.checkNotNullParameter(exitDialog, "$exitDialog");
      int stars = rating.element;
      String propertyName = "activity";
      Context context;
      // A value of 0 or less leaves the dialog open so stars can still be chosen. For example, 0
      // shows the toast, and then the count is set to 0 again.
      if (stars < 1) {
         context = activity;
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
         }

         Toast.makeText(context, context.getString(R.string.please_provide_your_rating_then_click_send), Toast.LENGTH_LONG).show();
      } else if (stars <= 3) {
         // Low ratings open a feedback mail instead of the store page.
         try {
            Intent mailIntent = new Intent("android.intent.action.SEND");
            mailIntent.setType("message/rfc822");
            String[] recipients = new String[1];
            recipients[0] = "feedback@mail.example";
            mailIntent.putExtra("android.intent.extra.EMAIL", recipients);
            StringBuilder subject = new StringBuilder().append("Feedback for ");
            context = activity;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException(propertyName);
               throw null;
            }

            mailIntent.putExtra("android.intent.extra.SUBJECT", subject.append(context.getString(R.string.app_name)).toString());
            mailIntent.putExtra("android.intent.extra.TEXT", "Dear Development Team\n Greetings,\n");
            // setPackage limits the intent to Gmail. If Gmail is not installed, startActivity
            // throws and the catch shows a toast instead.
            mailIntent.setPackage("com.google.android.gm");
            activity.startActivity(mailIntent);
         } catch (Exception e) {
            context = activity;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException(propertyName);
               throw null;
            }

            Toast.makeText(context, context.getString(R.string.no_gmail_installed), Toast.LENGTH_SHORT).show();
         }

         // The dialog is dismissed whether the mail screen opened or the toast was shown.
         exitDialog.dismiss();
      } else {
         Intent storeIntent = new Intent("android.intent.action.VIEW");
         storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location"));
         // There is no catch here: if nothing handles the view intent, the exception leaves
         // onClick before the dismiss and the reset below.
         activity.startActivity(storeIntent);
         exitDialog.dismiss();
      }

      // The count is reset so the next send starts unrated. For example, 2 stars opens mail,
      // closes the dialog and then sets the count to 0.
      rating.element = 0;
   }

   public final Ref.IntRef rating;
   public final Activity activity;
   public final Dialog exitDialog;
}
