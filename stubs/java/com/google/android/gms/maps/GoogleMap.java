package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** Stand-in for the Maps SDK's GoogleMap: camera moves and markers land at once in its MapView. */
public final class GoogleMap {
    private final MapView view;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return view.camera;
    }

    public void moveCamera(CameraUpdate update) {
        view.camera = update.change.apply(view.camera);
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // The SDK animates this move over time.
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        view.markers.add(marker);
        view.invalidate();
        return marker;
    }
}
