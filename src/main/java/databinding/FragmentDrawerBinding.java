/*
 * Holds the drawer screen's root DrawerLayout and its six menu rows as public final fields, set
 * only from constructor arguments with no view lookup of its own.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/** Views of fragment_drawer that DrawerFragment binds. */
public final class FragmentDrawerBinding {
    public final DrawerLayout rootView;
    public final RelativeLayout darwerMore;
    public final RelativeLayout darwerPrPolicy;
    public final RelativeLayout darwerRateUS;
    public final RelativeLayout darwerTripHistory;
    public final RelativeLayout darwershareus;
    public final RelativeLayout drawerLanguage;

    /**
     * Nothing is checked here, so a null argument becomes a null field, and callers must pass the
     * rows in the parameter order shown.
     */
    public FragmentDrawerBinding(DrawerLayout rootView, RelativeLayout darwerMore, RelativeLayout darwerPrPolicy, RelativeLayout darwerRateUS, RelativeLayout darwerTripHistory, RelativeLayout darwershareus, RelativeLayout drawerLanguage) {
        this.rootView = rootView;
        this.darwerMore = darwerMore;
        this.darwerPrPolicy = darwerPrPolicy;
        this.darwerRateUS = darwerRateUS;
        this.darwerTripHistory = darwerTripHistory;
        this.darwershareus = darwershareus;
        this.drawerLanguage = drawerLanguage;
    }
}
