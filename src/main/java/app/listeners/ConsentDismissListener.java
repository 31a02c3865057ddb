/*
 * Reacts to the dismissal of a UMP consent form shown by SplashActivity. On a form error it calls
 * startAdsIfConsented and logs the error. It then calls startAdsIfConsented again if the stored
 * ConsentInformation reports canRequestAds().
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity;

import java.util.Arrays;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
   public ConsentDismissListener(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onConsentFormDismissed(FormError error) {
      SplashActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // If there is an error and ads are also allowed, startAdsIfConsented is called twice in one
      // dismissal.
      if (error != null) {
         activity.startAdsIfConsented();
         // The two-element array fills "%s: %s"; for example, code 3 and message "x" give "3: x".
         String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
         Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
         Log.i("callFrom", message);
      }

      ConsentInformation information = activity.consentInfo;
      // An unset consentInfo throws UninitializedPropertyAccessException, even after an error has
      // been logged.
      if (information == null) {
         Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
         throw null;
      }
      if (information.canRequestAds()) {
         Log.i("callFrom", "splashConfigs: ad load 011...");
         activity.startAdsIfConsented();
      }
   }

   public final SplashActivity activity;
}
