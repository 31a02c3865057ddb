/*
 * A plain holder of the weather screen's view references. The constructor stores each argument in
 * a public final field and does no lookup or check, so any null it receives stays null. Many
 * arguments share the TextView type, so the caller must pass them in this exact order; a swap
 * still compiles and only shows the wrong text at run time.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import loading.LoadingBinding;
import ui.binding.SearchToolbarBinding;

/** Views of layout/activity_weather_map.xml, looked up by WeatherMapActivity.onCreateView. */
public final class ActivityWeatherMapBinding {
    /**
     * The inflated layout's root, through which the rest of the layout is reached.
     */
    public final RelativeLayout rootView;
    public final RelativeLayout adLoading1;
    public final FrameLayout applovinNativeContainer1;
    public final FrameLayout applovinNativeContainer1holder;
    public final FrameLayout bannerAppLovInContainer;
    /**
     * A nested LoadingBinding rather than a view; its own views are reached through it.
     */
    public final LoadingBinding bannerLoadingViewb;
    public final RelativeLayout frameHolder;
    public final ImageView icLive;
    /**
     * The toolbar's nested SearchToolbarBinding, whose views are likewise reached through it.
     */
    public final SearchToolbarBinding toolbarMainMore;
    /**
     * The date and weather texts come in parallel groups: five numbered fields plus a Today and a
     * Tomorrow field in each group.
     */
    public final TextView txtDate1;
    public final TextView txtDate2;
    public final TextView txtDate3;
    public final TextView txtDate4;
    public final TextView txtDate5;
    public final TextView txtDateToday;
    public final TextView txtDateTomorrow;
    public final TextView txtWeather1;
    public final TextView txtWeather2;
    public final TextView txtWeather3;
    public final TextView txtWeather4;
    public final TextView txtWeather5;
    public final TextView txtWeatherToday;
    public final TextView txtWeatherTomorrow;
    /**
     * The w-prefixed texts, with wht and icLive, are the remaining single views that the screen
     * writes to directly.
     */
    public final TextView wDate;
    public final TextView wDay;
    public final TextView wTemp;
    public final TextView wTitle;
    public final RelativeLayout wht;

    /**
     * Pure assignment with no validation, so each reference is exactly what the caller looked up.
     */
    public ActivityWeatherMapBinding(RelativeLayout rootView, RelativeLayout adLoading1, FrameLayout applovinNativeContainer1, FrameLayout applovinNativeContainer1holder, FrameLayout bannerAppLovInContainer, LoadingBinding bannerLoadingViewb, RelativeLayout frameHolder, ImageView icLive, SearchToolbarBinding toolbarMainMore, TextView txtDate1, TextView txtDate2, TextView txtDate3, TextView txtDate4, TextView txtDate5, TextView txtDateToday, TextView txtDateTomorrow, TextView txtWeather1, TextView txtWeather2, TextView txtWeather3, TextView txtWeather4, TextView txtWeather5, TextView txtWeatherToday, TextView txtWeatherTomorrow, TextView wDate, TextView wDay, TextView wTemp, TextView wTitle, RelativeLayout wht) {
        this.rootView = rootView;
        this.adLoading1 = adLoading1;
        this.applovinNativeContainer1 = applovinNativeContainer1;
        this.applovinNativeContainer1holder = applovinNativeContainer1holder;
        this.bannerAppLovInContainer = bannerAppLovInContainer;
        this.bannerLoadingViewb = bannerLoadingViewb;
        this.frameHolder = frameHolder;
        this.icLive = icLive;
        this.toolbarMainMore = toolbarMainMore;
        this.txtDate1 = txtDate1;
        this.txtDate2 = txtDate2;
        this.txtDate3 = txtDate3;
        this.txtDate4 = txtDate4;
        this.txtDate5 = txtDate5;
        this.txtDateToday = txtDateToday;
        this.txtDateTomorrow = txtDateTomorrow;
        this.txtWeather1 = txtWeather1;
        this.txtWeather2 = txtWeather2;
        this.txtWeather3 = txtWeather3;
        this.txtWeather4 = txtWeather4;
        this.txtWeather5 = txtWeather5;
        this.txtWeatherToday = txtWeatherToday;
        this.txtWeatherTomorrow = txtWeatherTomorrow;
        this.wDate = wDate;
        this.wDay = wDay;
        this.wTemp = wTemp;
        this.wTitle = wTitle;
        this.wht = wht;
    }
}
