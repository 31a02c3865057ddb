/*
 * Routes one click to one of three hosts picked by caseIndex: 0 switches a Cam360Activity to tab 2
 * unless it is loading, 4 runs the trip planner's back handling, and any other value advances an
 * OnBoardingFragment. Each case casts host to the type it expects, so the index and the host must
 * be paired when the listener is built.
 */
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
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SearchToolbarBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.Cam360Activity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LiveEarthCamActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.onboarding.OnBoardingFragment;

public final class ActivityClickListener implements View.OnClickListener {
   public final int caseIndex;
   /**
    * Held as the common type q. A host that doesn't match its case's type throws
    * ClassCastException on the first click.
    */
   public final androidx.fragment.app.q host;

   public ActivityClickListener(int caseIndex, androidx.fragment.app.q host) {
      this.caseIndex = caseIndex;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch(this.caseIndex) {
      case 0: {
         Cam360Activity camActivity = (Cam360Activity)this.host;
         Intrinsics.checkNotNullParameter(camActivity, "this$0");
         // While isLoading is true the click is dropped. Otherwise the field and the call both get
         // the same index, 2.
         if (!camActivity.isLoading) {
            camActivity.selectedTab = 2;
            camActivity.selectTab(2);
         }
         return;
      }
      case 4: {
         TripPlannerActivity tripActivity = (TripPlannerActivity)this.host;
         int initialValue = TripPlannerActivity.INITIAL_VALUE;
         Intrinsics.checkNotNullParameter(tripActivity, "this$0");
         Activity activity = tripActivity.activity;
         // activity behaves as a Kotlin lateinit field: if it is unset, the helper throws
         // UninitializedPropertyAccessException, so throw null is never reached.
         if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
         }
         FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
         Bundle bundle = androidx.fragment.app.a_2.b(analytics, "getInstance(context)");
         // Only analytics.a and Log.d are inside the try. Whatever they throw is printed, and the
         // back handling below still runs.
         try {
            analytics.a(bundle, "onBackTrip_tp");
            Log.d("tp_event_1", "onBackTrip_tp");
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Unlike the earth map's toolbar back there is no search-field check. The back action goes to whichever option
         // the app instance supplies.
         tripActivity.pendingAction = "onBackPressed";
         AppConfig config = MyApp.config;
         // pendingAction already holds "onBackPressed" when handleMenuOption runs with the option
         // from tripBackOption().
         tripActivity.handleMenuOption(MyApp.Companion.getInstance().tripBackOption());
         return;
      }
      default: {
         OnBoardingFragment onBoarding = (OnBoardingFragment)this.host;
         int initMarker = OnBoardingFragment.INIT_MARKER;
         Intrinsics.checkNotNullParameter(onBoarding, "this$0");
         onBoarding.onNextClick();
         return;
      }
      }
   }
}
