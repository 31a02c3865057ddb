package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.policy.AppConfig;
import app.settings.AppSettings;
import bindings.MapBinding;
import mode.ModeChecker;
import runtime.NullChecks;
import ui.binding.SearchToolbarBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.Cam360Activity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LiveEarthCamActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.onboarding.OnBoardingFragment;

/**
 * One listener shared by several screens. caseIndex picks the branch, and host must be the screen
 * that branch expects, because each branch casts host to its own class and a mismatch throws
 * ClassCastException.
 */
public final class ActivityClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final androidx.fragment.app.q host;

   public ActivityClickListener(int caseIndex, androidx.fragment.app.q host) {
      this.caseIndex = caseIndex;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      // Any caseIndex other than 0 to 4 falls to the default branch, which treats host as the
      // onboarding fragment.
      switch(this.caseIndex) {
      case 0: {
         Cam360Activity camActivity = (Cam360Activity)this.host;
         int initMarker = Cam360Activity.INIT_MARKER;
         NullChecks.checkParameter(camActivity, "this$0");
         // Clicks while the screen is loading are ignored. Otherwise tab 2 is both recorded and
         // shown.
         if (!camActivity.isLoading) {
            camActivity.selectedTab = 2;
            camActivity.selectTab(2);
         }
         return;
      }
      case 1: {
         EarthMapActivity mapActivity = (EarthMapActivity)this.host;
         int initMarker = EarthMapActivity.INIT_MARKER;
         NullChecks.checkParameter(mapActivity, "this$0");
         // activity must be set before this click can arrive. If it is null the listener throws
         // instead of logging without a context.
         Activity activity = mapActivity.activity;
         if (activity == null) {
            NullChecks.throwNotInitialized("activity");
            throw null;
         }
         FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
         Bundle bundle = androidx.fragment.app.a_2.b(analytics, "getInstance(context)");
         // Logging failures are caught and printed, so the back handling below still runs.
         try {
            analytics.a(bundle, "onBackMap_tp");
            Log.d("tp_event_1", "onBackMap_tp");
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Recorded before either outcome below, so it is set whether the click clears the query
         // or leaves the screen.
         mapActivity.pendingAction = "onBackPressed";
         // A non-empty search field is cleared first; otherwise the screen is left.
         MapBinding binding = mapActivity.binding;
         boolean hasQuery = false;
         if (binding != null) {
            SearchToolbarBinding toolbar = (SearchToolbarBinding)binding.searchToolbar;
            if (toolbar != null) {
               EditText searchInput = (AutoCompleteTextView)toolbar.searchInput;
               if (searchInput != null) {
                  CharSequence text = searchInput.getText();
                  if (text != null && text.length() > 0) {
                     hasQuery = true;
                  }
               }
            }
         }
         // The binding chain is walked again. If any link is null nothing is cleared and the click
         // ends.
         if (hasQuery) {
            MapBinding currentBinding = mapActivity.binding;
            if (currentBinding != null) {
               SearchToolbarBinding toolbar = (SearchToolbarBinding)currentBinding.searchToolbar;
               if (toolbar != null) {
                  EditText searchInput = (AutoCompleteTextView)toolbar.searchInput;
                  if (searchInput != null) {
                     Editable text = searchInput.getText();
                     if (text != null) {
                        text.clear();
                     }
                  }
               }
            }
         } else {
            // Modes 0, 1 and 2 all exit the screen. Any other ordinal leaves the screen open, and
            // the click does nothing further.
            int mode = ModeChecker.ordinalOf(AppSettings.backPressMode());
            if (mode != 0) {
               if (mode != 1) {
                  if (mode == 2) {
                     mapActivity.exitScreen();
                  }
               } else {
                  mapActivity.exitScreen();
               }
            } else {
               mapActivity.exitScreen();
            }
         }
         return;
      }
      case 4: {
         TripPlannerActivity tripActivity = (TripPlannerActivity)this.host;
         int initialValue = TripPlannerActivity.INITIAL_VALUE;
         NullChecks.checkParameter(tripActivity, "this$0");
         Activity activity = tripActivity.activity;
         if (activity == null) {
            NullChecks.throwNotInitialized("activity");
            throw null;
         }
         FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
         Bundle bundle = androidx.fragment.app.a_2.b(analytics, "getInstance(context)");
         try {
            analytics.a(bundle, "onBackTrip_tp");
            Log.d("tp_event_1", "onBackTrip_tp");
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Unlike case 1 there is no search-field check. The back action goes to whichever option
         // the app instance supplies.
         tripActivity.pendingAction = "onBackPressed";
         AppConfig config = MyApp.config;
         tripActivity.handleMenuOption(MyApp.Companion.getInstance().tripBackOption());
         return;
      }
      // Also reached by any unexpected caseIndex.
      default: {
         OnBoardingFragment onBoarding = (OnBoardingFragment)this.host;
         int initMarker = OnBoardingFragment.INIT_MARKER;
         NullChecks.checkParameter(onBoarding, "this$0");
         onBoarding.onNextClick();
         return;
      }
      }
   }
}
