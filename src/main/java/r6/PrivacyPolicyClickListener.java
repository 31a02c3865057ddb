/*
 * Click handler that reads the policy address from the privacy_policy_link string resource and
 * hands it, as an ACTION_VIEW intent, to whichever app handles that URI.
 */
package r6;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

/** Opens the privacy policy page in the browser. */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    private final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_link))));
    }
}
