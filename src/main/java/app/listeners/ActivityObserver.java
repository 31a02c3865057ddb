package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.Cam360Activity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LiveEarthCamActivity;

/**
 * Forwards each observed value unchanged to callback. All three branches behave the same and
 * differ only in which screen class's static field is read.
 */
public final class ActivityObserver implements Observer<Object> {
   public final int caseIndex;
   public final Function1 callback;

   public ActivityObserver(int caseIndex, Function1 callback) {
      this.caseIndex = caseIndex;
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.caseIndex) {
      case 0: {
         Function1 callback = this.callback;
         int initMarker = Cam360Activity.INIT_MARKER;
         // A null callback fails here before any value is delivered.
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(value);
         return;
      }
      case 1: {
         Function1 callback = this.callback;
         int initMarker = FamousPlacesActivity.INIT_MARKER;
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(value);
         return;
      }
      default: {
         Function1 callback = this.callback;
         int initMarker = LiveEarthCamActivity.INIT_MARKER;
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(value);
         return;
      }
      }
   }
}
