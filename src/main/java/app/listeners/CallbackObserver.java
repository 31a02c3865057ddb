/*
 * Adapts a Kotlin Function1 to androidx.lifecycle.Observer, and whatever invoke returns is
 * discarded.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each observed value straight to callback. Both branches behave the same, whatever
 * caseIndex is.
 */
public final class CallbackObserver implements androidx.lifecycle.Observer {
   public final int caseIndex;
   public final Function1 callback;

   public CallbackObserver(int caseIndex, Function1 callback) {
      this.caseIndex = caseIndex;
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.caseIndex) {
      case 0: {
         // The callback is checked on each change, not at construction, so a null callback fails
         // at the first value delivered, before invoke.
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
