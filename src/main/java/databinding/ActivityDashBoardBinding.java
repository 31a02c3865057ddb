/*
 * A plain holder of five view references, each stored once by the constructor and final
 * afterwards. rootView is the layout's root, and dashboardHolder and popUp are nested bindings
 * rather than views, so their views are reached through them.
 */
package databinding;

import android.widget.RelativeLayout;

import ui.binding.MainScreenBinding;
import v4.PopUpBinding;

/** Views of activity_dash_board that DashBoardActivity binds. */
public final class ActivityDashBoardBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout adLoading1;
    public final MainScreenBinding dashboardHolder;
    public final RelativeLayout mainDrawerLayout;
    public final PopUpBinding popUp;

    public ActivityDashBoardBinding(RelativeLayout rootView, RelativeLayout adLoading1, MainScreenBinding dashboardHolder, RelativeLayout mainDrawerLayout, PopUpBinding popUp) {
        this.rootView = rootView;
        this.adLoading1 = adLoading1;
        this.dashboardHolder = dashboardHolder;
        this.mainDrawerLayout = mainDrawerLayout;
        this.popUp = popUp;
    }
}
