/*
 * Handles the privacy screen's Get Started tap. After a time-based throttle, it writes the
 * setPPBool flag, starts SplashActivity and closes the privacy screen. The last-click time lives
 * in a Ref.LongRef passed in by the creator, so whoever builds the listener owns that state.
 */
package r6;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.policy.AppPreferences;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity;

import kotlin.jvm.internal.Ref;

/**
 * Get Started on the privacy screen: stores setPPBool, so later starts skip the screen, and opens
 * SplashActivity. Clicks closer together than intervalMs are ignored.
 */
public final class GetStartedClickListener implements View.OnClickListener {
    private final Ref.LongRef lastClickTime;
    private final AppPreferences preferences;
    private final Activity activity;
    private final long intervalMs;

    public GetStartedClickListener(Ref.LongRef lastClickTime, AppPreferences preferences, Activity activity, long intervalMs) {
        this.lastClickTime = lastClickTime;
        this.preferences = preferences;
        this.activity = activity;
        this.intervalMs = intervalMs;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        // Example with intervalMs 1000: if the last accepted click was at 5000, a click at 5600
        // gives 600 and is dropped. A click at 6200 passes and becomes the new last time.
        if (now - lastClickTime.element < intervalMs) {
            return;
        }
        lastClickTime.element = now;
        preferences.prefs.edit().putBoolean("setPPBool", true).apply();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        // finish removes the privacy screen, so pressing Back from SplashActivity does not return
        // to it.
        activity.finish();
    }
}
