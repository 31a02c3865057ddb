/*
 * Holds the privacy screen's root together with its app name, Get Started and privacy policy
 * texts, each stored as the constructor receives it, with no lookup or null check of its own.
 */
package s1;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of activity_privacy_policy. */
public final class ActivityPrivacyPolicyBinding {
    public final RelativeLayout rootView;
    public final TextView txtAppName;
    public final TextView txtGetStarted;
    public final TextView txtPrivacyPolicy;

    public ActivityPrivacyPolicyBinding(RelativeLayout rootView, TextView txtAppName, TextView txtGetStarted, TextView txtPrivacyPolicy) {
        this.rootView = rootView;
        this.txtAppName = txtAppName;
        this.txtGetStarted = txtGetStarted;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
    }
}
