/*
 * Forwards each LiveData value, unchanged, to the stored callback. Both switch cases run the same
 * check and call, so type has no effect.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverBookingPlayer implements Observer {
    public final int type;
    public final Function1 callback;

    public LiveDataObserverBookingPlayer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // A null callback throws on the first value delivered, not at construction.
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
