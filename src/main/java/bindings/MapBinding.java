/*
 * Wraps the inflated earth-map layout: bind casts the root to RelativeLayout, finds each child by
 * id and nests the search toolbar's own binding. The private constructor leaves bind as the only
 * way to build one, and EarthMapActivity reads the map, zoom and GPS controls from its fields.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.google.android.gms.maps.MapView;

import ui.binding.SearchToolbarBinding;

/** Views of layout/activity_earth_map.xml (EarthMapActivity). */
public final class MapBinding {
    public final RelativeLayout rootView;
    public final SearchToolbarBinding searchToolbar;
    public final MapView mapView;
    public final TextView zoomIn;
    public final TextView zoomOut;
    public final TextView gpsButton;

    private MapBinding(RelativeLayout rootView, SearchToolbarBinding searchToolbar, MapView mapView, TextView zoomIn, TextView zoomOut, TextView gpsButton) {
        this.rootView = rootView;
        this.searchToolbar = searchToolbar;
        this.mapView = mapView;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.gpsButton = gpsButton;
    }

    /**
     * The root must be the RelativeLayout of activity_earth_map, or the cast throws
     * ClassCastException; every child is found by its id under that root.
     */
    public static MapBinding bind(View rootView) {
        return new MapBinding((RelativeLayout) rootView,
                SearchToolbarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.searchToolbar)),
                ViewBindings.findChildViewById(rootView, R.id.mapView),
                ViewBindings.findChildViewById(rootView, R.id.zoomIn),
                ViewBindings.findChildViewById(rootView, R.id.zoomOut),
                ViewBindings.findChildViewById(rootView, R.id.gpsButton));
    }
}
