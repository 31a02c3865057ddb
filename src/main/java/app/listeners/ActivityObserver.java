package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each observed value unchanged to callback. All three branches behave the same; caseIndex
 * tells the screens apart: 0 Cam360Activity, 1 FamousPlacesActivity, any other LiveEarthCamActivity.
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
         // A null callback fails here before any value is delivered.
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(value);
         return;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(value);
         return;
      }
      default: {
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(value);
         return;
      }
      }
   }
}
