/*
 * Passes every observed LiveData value, unchanged, to the stored callback. Cases 0 and 1 and the
 * default branch are identical, so the type value does not change what happens.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverSelectionTripWeather implements Observer {
    public final int type;
    public final Function1 callback;

    public LiveDataObserverSelectionTripWeather(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The null check runs on each change, so a null callback fails when a value first
                // arrives.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
