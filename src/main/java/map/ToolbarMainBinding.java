/*
 * Carries the dashboard toolbar's root and its left and right icons, taken as given from the
 * constructor with no lookup or null check.
 */
package map;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/** Views of the dashboard's toolbar (layout toolbar_main). */
public final class ToolbarMainBinding {
    public final RelativeLayout root;
    public final ImageView toolbarLeftIcon;
    public final ImageView toolbarRightIcon;

    public ToolbarMainBinding(RelativeLayout root, ImageView toolbarLeftIcon, ImageView toolbarRightIcon) {
        this.root = root;
        this.toolbarLeftIcon = toolbarLeftIcon;
        this.toolbarRightIcon = toolbarRightIcon;
    }
}
