package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's MapView: no tiles; it keeps the camera (target and zoom) and the
 * markers, and draws a plain sea with the camera written on it and each marker as a red dot.
 */
public class MapView extends FrameLayout {
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    final List<Marker> markers = new ArrayList<>();
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Empty here, as are the other lifecycle methods; the SDK's map needs each lifecycle call
     * forwarded to it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Calls back within this call; the SDK calls back later on the main thread, once the map is
     * ready.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(144, 202, 249));
        // degrees to pixels: the whole world's width at zoom 2, twice as much for each step in
        float scale = getWidth() / 360f * (float) Math.pow(2, camera.zoom - 2);
        paint.setColor(Color.rgb(211, 47, 47));
        for (Marker marker : markers) {
            float x = getWidth() / 2f + (float) (marker.getPosition().longitude - camera.target.longitude) * scale;
            float y = getHeight() / 2f - (float) (marker.getPosition().latitude - camera.target.latitude) * scale;
            canvas.drawCircle(x, y, 10, paint);
        }
        paint.setColor(Color.rgb(13, 71, 161));
        paint.setTextSize(32);
        canvas.drawText(String.format("%.4f, %.4f  zoom %.0f", camera.target.latitude, camera.target.longitude, camera.zoom), 16, getHeight() - 24, paint);
    }
}
