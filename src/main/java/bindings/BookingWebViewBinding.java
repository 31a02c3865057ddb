/*
 * Groups the web view screen's root layout, its nested toolbar binding and the WebView; the
 * constructor stores all three unchanged.
 */
package bindings;

import android.webkit.WebView;
import android.widget.RelativeLayout;

/** The views of activity_booking_web_view. */
public final class BookingWebViewBinding {
    public final RelativeLayout root;
    public final ToolbarWebBinding toolbar;
    public final WebView webView;

    public BookingWebViewBinding(RelativeLayout root, ToolbarWebBinding toolbar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
