/*
 * Shows full-screen ads when the app process returns to the foreground, choosing between an
 * app-open ad and an interstitial from a stored control value. The constructor hooks the object
 * into per-activity callbacks and into the process lifecycle. The activity callbacks keep
 * currentActivity pointing at the last activity started or resumed. The process ON_PAUSE and
 * ON_START events drive loading and showing: on pause, control value 1 preloads an app-open ad; on
 * start, once enough time has passed since AdTimer.lastAdTime, showAdIfAvailable or
 * showInterstitialAd runs. The static flags isShowingAd and InterstitialAdManager.isAdShowing,
 * together with the purchase, splash and premium-screen flags, keep ads from overlapping or
 * appearing where they are suppressed.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumFragment;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity;

import ads2.AdTimer;
import ads2.InterstitialAdManager;
import ads2.InterstitialFullScreenCallback;

import app.policy.AppPreferences;

/**
 * Implements both callback interfaces, so one object sees activity-level events and process-level
 * events.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so it is shared by every instance. It is set true once the app-open ad appears and
     * false on its dismissal, and showAdIfAvailable checks it to avoid showing over an ad already
     * on screen.
     */
    public static boolean isShowingAd;

    /**
     * Holds a loaded app-open ad that has not yet been shown. Null means loadAd may fetch one. It
     * is cleared after a dismissal or a failed show, which lets the next loadAd start over.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * The last activity started or resumed, used as the load context, the host for showing and the
     * owner of the dialog. It is null until the first activity has started.
     */
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * A blocking overlay shown briefly before an ad. It is kept in a field so that
     * onActivityDestroyed can dismiss it.
     */
    public Dialog loadingDialog;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        // Observing ProcessLifecycleOwner makes onPause and onStart fire when the whole app leaves
        // or enters the foreground, not on each switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Requests a new app-open ad only while none is held; an ad already held is kept until it is
     * shown.
     */
    public final void loadAd() {
        if (this.appOpenAd == null) {
            // A fresh callback is built on each call. A failure only logs and leaves appOpenAd
            // null, so the next pause or start tries again.
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("AppOpenManager", "error in loading" + loadAdError.getMessage());
                    Log.d("AppOpenManager", "error in loading" + loadAdError.getCause());
                }

                @Override
                public final void onAdLoaded(AppOpenAd ad) {
                    Log.d("AppOpenManager", "onAdLoaded");
                    // Storing the ad here is what later lets showAdIfAvailable take its show
                    // branch.
                    AppOpenManager.this.appOpenAd = ad;
                }
            };
            // No request is made while an interstitial is on screen, after a purchase, or when the
            // current activity is the ads SDK's own AdActivity.
            if (!InterstitialAdManager.isAdShowing && !MyApp.PrefHelperAccessor.getPrefHelper().isAppPurchased() && !(this.currentActivity instanceof AdActivity)) {
                AdRequest adRequest = new AdRequest.Builder().build();
                Log.d("AppOpenManager", "getAdRequest");
                Activity activity = this.currentActivity;
                // The ad unit id is read from preferences under the key getOpenAd.
                AppOpenAd.load(activity, MyApp.PrefHelperAccessor.getPrefHelper().prefs.getString("getOpenAd", ""), adRequest, 1, this.loadCallback);
            }
        }
    }

    /**
     * With no ad held, this only triggers a load, so that foreground return shows nothing. With an
     * ad, it attaches a content callback and shows the ad after a delay: 1000 ms behind a loading
     * dialog when isDashboardIntLoading is set, otherwise 800 ms. Any exception is caught and
     * printed.
     */
    public final void showAdIfAvailable() {
        Log.d("AppOpenManager", "showAdIfAvailable");
        try {
            if (this.appOpenAd == null) {
                loadAd();
            } else if (isShowingAd || this.appOpenAd == null) {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                Log.d("AppOpenManager", "Will show ad.");
                Log.d("AppOpenManager", "Ad will be shown on this fragment.");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(this.currentActivity);
                }
                // Here the content callback is attached inside the delayed runnable, right before
                // show. The else branch attaches it before the delay.
                if (AppPreferences.instance.isDashboardIntLoading()) {
                    this.loadingDialog = new Dialog(this.currentActivity, android.R.style.Theme_Light);
                    this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.loadingDialog.setContentView(R.layout.interstitiall_loading);
                    this.loadingDialog.setCancelable(false);
                    this.loadingDialog.show();
                    // The dialog covers the screen for one second before the ad appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            AppOpenManager.this.loadingDialog.dismiss();
                            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                                @Override
                                public final void onAdDismissedFullScreenContent() {
                                    // Clearing the ad and the flag, and stamping lastAdTime,
                                    // starts the cool-down that onStart measures against
                                    // timeBaseAdTimer.
                                    AppOpenManager.this.appOpenAd = null;
                                    AppOpenManager.isShowingAd = false;
                                    AdTimer.lastAdTime = SystemClock.elapsedRealtime();
                                }

                                @Override
                                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show also starts the wait, and drops the broken ad
                                    // so that loadAd fetches a new one.
                                    AppOpenManager.this.appOpenAd = null;
                                    AdTimer.lastAdTime = SystemClock.elapsedRealtime();
                                }

                                @Override
                                public final void onAdShowedFullScreenContent() {
                                    // This is set only when content appears, so isShowingAd stays
                                    // false during the one-second dialog.
                                    AppOpenManager.isShowingAd = true;
                                }
                            };
                            AppOpenManager.this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                            AppOpenManager.this.appOpenAd.show(AppOpenManager.this.currentActivity);
                        }
                    }, 1000);
                } else {
                    Log.d("AppOpenManager", "else");
                    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            AppOpenManager.this.appOpenAd = null;
                            AppOpenManager.isShowingAd = false;
                            AdTimer.lastAdTime = SystemClock.elapsedRealtime();
                        }

                        @Override
                        public final void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show also starts the wait, and drops the broken ad.
                            AppOpenManager.this.appOpenAd = null;
                            AdTimer.lastAdTime = SystemClock.elapsedRealtime();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                            AppOpenManager.isShowingAd = true;
                        }
                    };
                    // The callback is attached before any delay, so it is in place on whichever of
                    // the two show paths below runs.
                    this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = new AppPreferences(this.currentActivity);
                    }
                    // The preference is read again. While it is still false, the ad shows after
                    // 800 ms with no dialog.
                    if (!AppPreferences.instance.isDashboardIntLoading()) {
                        // The lambda reads appOpenAd and currentActivity when it runs, not when it
                        // is posted.
                        new Handler().postDelayed(() -> appOpenAd.show(currentActivity), 800);
                    } else {
                        this.loadingDialog = new Dialog(this.currentActivity, android.R.style.Theme_Light);
                        this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        this.loadingDialog.setContentView(R.layout.interstitiall_loading);
                        this.loadingDialog.setCancelable(false);
                        this.loadingDialog.show();
                        new Handler().postDelayed(() -> {
                            loadingDialog.dismiss();
                            appOpenAd.show(currentActivity);
                        }, 1000);
                    }
                }
            }
        } catch (Exception e) {
            // Catching here keeps an exception thrown while showing from reaching the lifecycle
            // caller.
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The destruction of any activity, not only the one the dialog was built on, dismisses a
        // dialog that is still showing.
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // currentActivity is updated on resume as well as on start, so it names the activity most
        // recently brought forward.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Updating on start lets currentActivity change before the activity is resumed.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Runs when the whole app goes to the background. It only preloads, and only for control value
     * 1. Any other value loads nothing here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d("AppOpenManager", "onPause");
        if (!InterstitialAdManager.isAdShowing) {
            // AppPreferences.instance is created lazily from currentActivity. That is why the null
            // check comes before each read of it.
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(this.currentActivity);
            }
            // The suppression rules match onStart: a purchase, the splash flag, the premium
            // fragment flag or a premium activity in front each skip the preload.
            if (!AppPreferences.instance.isAppPurchased() && !SplashActivity.splashShown && !PremiumFragment.isPremiumScreenOpen && !(this.currentActivity instanceof PremiumViewActivity)) {
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(this.currentActivity);
                }
                if (AppPreferences.instance.getAppOpenControl() != 0) {
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = new AppPreferences(this.currentActivity);
                    }
                    if (AppPreferences.instance.getAppOpenControl() == 1) {
                        loadAd();
                    } else {
                        Log.d("AppOpenManager", "onPause else");
                    }
                }
            }
        }
    }

    /**
     * Runs when the app comes to the foreground. It checks, in order: whether an interstitial is
     * already showing, then purchase, splash and premium suppression, then the control value.
     * Value 0 stops, 1 shows an app-open ad, 2 shows an interstitial, and anything else only logs.
     * Values 1 and 2 share a cool-down measured from AdTimer.lastAdTime.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        try {
            Log.d("AppOpenManager", "onStart");
            if (InterstitialAdManager.isAdShowing) {
                Log.d("AppOpenManager", "if");
                return;
            }
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(this.currentActivity);
            }
            if (AppPreferences.instance.isAppPurchased() || SplashActivity.splashShown || (this.currentActivity instanceof PremiumViewActivity) || PremiumFragment.isPremiumScreenOpen) {
                Log.d("AppOpenManager", "if");
                return;
            }
            Log.d("AppOpenManager", "else");
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(this.currentActivity);
            }
            if (AppPreferences.instance.getAppOpenControl() == 0) {
                return;
            }
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(this.currentActivity);
            }
            if (AppPreferences.instance.getAppOpenControl() == 1) {
                Log.d("AppOpenManager", "1");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Log.d("CheckER", "currentTimeMillis->" + elapsedRealtime);
                // The cool-down is timeBaseAdTimer milliseconds from preferences, or 30000 (30
                // seconds) if the value was never stored. Example: with the last ad at elapsed
                // time 100000 and now 125000, the difference is 25000, below 30000, so no ad is
                // shown. At 130000 the difference reaches 30000 and the ad is shown.
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes.
                if (elapsedRealtime - AdTimer.lastAdTime >= MyApp.PrefHelperAccessor.getPrefHelper().prefs.getInt("timeBaseAdTimer", 30000)) {
                    showAdIfAvailable();
                }
                // Returning here keeps the control-2 branch from running in the same call.
                return;
            }
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(this.currentActivity);
            }
            if (AppPreferences.instance.getAppOpenControl() == 2) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Log.d("CheckER", "currentTimeMillis->" + elapsedRealtime);
                long sinceLastAd = elapsedRealtime - AdTimer.lastAdTime;
                AppPreferences prefHelper = MyApp.PrefHelperAccessor.getPrefHelper();
                SharedPreferences sharedPreferences = prefHelper.prefs;
                // This is the same cool-down test as for value 1, with the same preference key and
                // default.
                if (sinceLastAd >= sharedPreferences.getInt("timeBaseAdTimer", 30000)) {
                    showInterstitialAd();
                }
            } else {
                Log.d("AppOpenManager", "onStartElse");
            }
        } catch (Exception e) {
            // Catching here keeps a failure while deciding or showing from reaching the lifecycle
            // dispatcher.
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial held by InterstitialAdManager and does nothing when none is loaded.
     * The ad is read again from the static field inside each delayed runnable, so a value cleared
     * during the 1000 or 500 ms wait is caught by the null check there.
     */
    public final void showInterstitialAd() {
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(this.currentActivity);
        }
        if (AppPreferences.instance.isDashboardIntLoading()) {
            if (InterstitialAdManager.interstitialAd != null) {
                this.loadingDialog = new Dialog(this.currentActivity, android.R.style.Theme_Light);
                this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.loadingDialog.setContentView(R.layout.interstitiall_loading);
                this.loadingDialog.setCancelable(false);
                // The dialog stays up for the one-second wait, then the runnable dismisses it
                // before showing.
                this.loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            AppOpenManager.this.loadingDialog.dismiss();
                            Activity activity = AppOpenManager.this.currentActivity;
                            InterstitialAd interstitialAd = InterstitialAdManager.interstitialAd;
                            if (interstitialAd != null) {
                                // The content callback is attached before show, so no event of
                                // the show is missed.
                                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity));
                                // Raising the shared flag before show makes onStart, onPause and
                                // loadAd back off while the interstitial is on screen.
                                InterstitialAdManager.isAdShowing = true;
                                interstitialAd.show(activity);
                            } else {
                                Log.d("12345", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                            }
                        } catch (NullPointerException e) {
                            // Both caught exceptions still dismiss the dialog, so it does not stay
                            // on screen after a failed show.
                            AppOpenManager.this.loadingDialog.dismiss();
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            AppOpenManager.this.loadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        } else if (InterstitialAdManager.interstitialAd != null) {
            // Without the loading dialog, the interstitial follows after a shorter 500 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Activity activity = AppOpenManager.this.currentActivity;
                    InterstitialAd interstitialAd = InterstitialAdManager.interstitialAd;
                    if (interstitialAd != null) {
                        // As in the dialog path, the callback is attached and the flag raised
                        // before show, using the activity read when the runnable runs.
                        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity));
                        InterstitialAdManager.isAdShowing = true;
                        interstitialAd.show(activity);
                    } else {
                        Log.d("12345", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                    }
                }
            }, 500);
        }
    }
}
