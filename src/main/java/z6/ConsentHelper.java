/*
 * Starts an asynchronous consent information update with default request parameters. Both
 * callbacks are empty, so the outcome is read later from the consent information, for instance by
 * canLoadAds.
 */
package z6;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/** Asks the consent service for the user's consent status early, before SplashActivity shows its form. */
public final class ConsentHelper {
    public void initialize(Activity activity) {
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(), () -> {
                }, error -> {
                });
    }
}
