/*
 * Static helpers for turning HTML into styled Spanned text and back; two of them delegate straight
 * to android.text.Html.
 */
package html;

import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.widget.a0_2;

public final class HtmlUtils {
    public static Spanned fromHtml(String html, int flag) {
        // Arguments are passed flag first, reversed from this method's order.
        return a0_2.b(flag, html);
    }

    public static Spanned fromHtmlWithHandlers(String html, int flag, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html, flag, imageGetter, tagHandler);
    }

    public static String toHtml(Spanned spanned, int option) {
        return Html.toHtml(spanned, option);
    }
}
