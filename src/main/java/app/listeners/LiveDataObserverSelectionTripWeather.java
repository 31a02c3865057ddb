package app.listeners;

import androidx.lifecycle.Observer;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripHistoryActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each LiveData value unchanged, null included, to `callback`. Type 0 is used for
 * SelectionActivity, 1 for TripHistoryActivity and any other value for WeatherMapActivity. All
 * three branches behave identically.
 */
public final class LiveDataObserverSelectionTripWeather implements Observer {
    public final int type;
    public final Function1 callback;

    public LiveDataObserverSelectionTripWeather(int i, Function1 callback) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Function1 callback = this.callback;
                int i = SelectionActivity.DEFAULT_TYPE;
                // A null callback throws before invoke, so the value is dropped.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                Function1 callback2 = this.callback;
                int i2 = TripHistoryActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(obj);
                return;
            default:
                Function1 callback3 = this.callback;
                int i3 = WeatherMapActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(obj);
                return;
        }
    }
}
