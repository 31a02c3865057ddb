/*
 * Intermediate screen that forwards a video request to PlayerActivity. On creation it inflates its
 * layout, binds the ad-loading view, gets the shared PrefHelper and builds an interstitial ad
 * helper. It then passes the incoming videoId and title extras to the player through a result
 * launcher, or finishes at once if either extra is missing. When the ad helper reports that the ad
 * has closed, it may build a new helper from a stored id, then finishes.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import prefs.PrefHelper;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

import contracts.StartActivityContract;

import compat.CompatActivity;

import databinding.ActivityBeforePlayerBinding;

import checks.Checks;

import ads.InterstitialAdHelper;

import callbacks.PlayerResultCallback;

import views.ViewLookup;

public final class BeforePlayerActivity extends CompatActivity implements InterstitialAdHelper.Listener
{
    public static final int NO_VALUE;
    public InterstitialAdHelper adHelper;
    public PrefHelper prefHelper;
    public ActivityBeforePlayerBinding binding;
    public ActivityResultLauncher<Intent> playerLauncher;

    static
    {
        NO_VALUE = 0;
    }

    @Override
    public final void onAdClosed()
    {
        // Only users who are not ad-free get a replacement helper, built from the
        // "setPlayerBackInt" preference.
        if (!prefHelper.isAdFree())
        {
            SharedPreferences sharedPreferences = prefHelper.preferences;
            Checks.checkNotNull(sharedPreferences);
            String getId = sharedPreferences.getString("setPlayerBackInt", "");
            if (getId != null)
            {
                adHelper = new InterstitialAdHelper(this, this, getId);
            }
        }
        // Runs whatever the ad-free state is, so closing the ad always ends this screen.
        finish();
    }


    public BeforePlayerActivity()
    {
        StartActivityContract contract = new StartActivityContract();
        // The launcher is created at construction, so it already exists when onCreate calls
        // launch; results go to PlayerResultCallback with this activity.
        playerLauncher = registerForResult(new PlayerResultCallback(this), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fullscreen: hide the status bar
        getWindow().setFlags(1024, 1024);
        View view = getLayoutInflater().inflate(R.layout.activity_before_player, null, false);
        // The adLoading1 view is required; if it is absent, inflation fails at once with an
        // exception naming the resource id.
        RelativeLayout adLoading = (RelativeLayout) ViewLookup.findChildViewById(view, R.id.adLoading1);
        if (adLoading == null)
        {
            String resourceName = view.getResources().getResourceName(R.id.adLoading1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ActivityBeforePlayerBinding(root, adLoading);
        setContentView(root);
        // PrefHelper is created lazily and shared, with this activity as its context the first
        // time.
        if(PrefHelper.instance == null) {
            PrefHelper.instance = new PrefHelper(this);
        }
        PrefHelper instance = PrefHelper.instance;
        Checks.checkNotNull(instance);
        prefHelper = instance;
        adHelper = new InterstitialAdHelper(this, this, "");

        // Both extras must be present; they are copied unchanged into the player intent.
        if(getIntent().hasExtra("videoId") && getIntent().hasExtra("title")) {
            String getVideoId = getIntent().getStringExtra("videoId");
            String title = getIntent().getStringExtra("title");
            Intent myIntent = new Intent(BeforePlayerActivity.this, PlayerActivity.class);
            myIntent.putExtra("videoId", getVideoId);
            myIntent.putExtra("title", title);
            playerLauncher.launch(myIntent);
        }
        else
        {
            finish();
        }
    }
}
