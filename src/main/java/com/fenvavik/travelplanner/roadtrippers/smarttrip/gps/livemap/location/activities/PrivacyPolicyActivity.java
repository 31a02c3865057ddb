/*
 * Builds the privacy-policy start screen by inflating its layout and binding three TextViews by
 * hand, and throws if any of them is missing. It then starts the Audience Network and AppLovin
 * SDKs and the consent helper, ignoring any failure, and loads the shared AppPreferences. If the
 * stored flag setPPBool is true, it opens SplashActivity and finishes this screen. It then
 * attaches listeners to the Get Started and privacy-policy texts.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

import kotlin.jvm.internal.Ref;

import r6.PrivacyPolicyClickListener;
import r6.GetStartedClickListener;

import s1.ActivityPrivacyPolicyBinding;

import z6.ConsentHelper;
import app.policy.AppPreferences;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public ActivityPrivacyPolicyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // missingId always names the view checked next, so if a lookup fails it identifies the
        // first missing view; for example, if txtAppName is found but txtGetStarted is not, the
        // exception names txtGetStarted.
        int missingId = R.id.txtAppName;
        TextView txtAppName = ViewBindings.findChildViewById(root, R.id.txtAppName);
        if (txtAppName != null) {
            missingId = R.id.txtGetStarted;
            TextView txtGetStarted = ViewBindings.findChildViewById(root, R.id.txtGetStarted);
            if (txtGetStarted != null) {
                missingId = R.id.txtPrivacyPolicy;
                TextView txtPrivacyPolicy = ViewBindings.findChildViewById(root, R.id.txtPrivacyPolicy);
                if (txtPrivacyPolicy != null) {
                    // The cast requires the layout's root view to be a RelativeLayout.
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    this.binding = new ActivityPrivacyPolicyBinding(rootLayout, txtAppName, txtGetStarted, txtPrivacyPolicy);
                    setContentView(rootLayout);
                    // An exception from any SDK or consent setup is only printed, and the screen
                    // carries on without it.
                    try {
                        AudienceNetworkAds.initialize(this);
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
                        });
                        ConsentHelper consentHelper = new ConsentHelper();
                        consentHelper.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // AppPreferences is created once and reused through its static instance field
                    // by later calls.
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = new AppPreferences(this);
                    }
                    AppPreferences prefsManager = AppPreferences.instance;
                    SharedPreferences sharedPrefs = prefsManager.prefs;
                    // A missing key reads as false, so on a first launch the user stays on this
                    // screen.
                    if (sharedPrefs.getBoolean("setPPBool", false)) {
                        startActivity(new Intent(this, SplashActivity.class));
                        finish();
                    }
                    // A new LongRef is made per onCreate, so no click state is shared between
                    // activity instances.
                    Ref.LongRef lastClickTime = new Ref.LongRef();
                    // Get Started receives the per-instance LongRef, the preferences, this
                    // activity and 1200L; the privacy-policy text receives only this activity.
                    binding.txtGetStarted.setOnClickListener(new GetStartedClickListener(lastClickTime, prefsManager, this, 1200L));
                    binding.txtPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
                    return;
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
