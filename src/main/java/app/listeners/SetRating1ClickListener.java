/*
 * Stores 1 in the shared rating holder on click. It then redraws the five star images so that only
 * star1 shows the filled drawable and the other four show the unfilled one. The holder comes in by
 * reference, so anything else holding the same IntRef sees the new rating.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DrawerFragment;

import runtime.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class SetRating1ClickListener implements View.OnClickListener {
    public final IntRef rate;
    public final ImageView star1;
    public final ImageView star3;
    public final ImageView star2;
    public final ImageView star4;
    public final ImageView star5;

    /**
     * Arguments map in order to star1, star3, star2, star4 and star5, so callers must pass the
     * views in that order for the right star to fill.
     */
    public SetRating1ClickListener(IntRef intRef, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.rate = intRef;
        this.star1 = imageView;
        this.star3 = imageView2;
        this.star2 = imageView3;
        this.star4 = imageView4;
        this.star5 = imageView5;
    }

    @Override
    public final void onClick(View view) {
        IntRef intRef = this.rate;
        ImageView imageView = this.star1;
        ImageView imageView2 = this.star3;
        ImageView imageView3 = this.star2;
        ImageView imageView4 = this.star4;
        ImageView imageView5 = this.star5;
        int i = DrawerFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(intRef, "$rate");
        Intrinsics.checkNotNullParameter(imageView, "$star1");
        Intrinsics.checkNotNullParameter(imageView2, "$star3");
        Intrinsics.checkNotNullParameter(imageView3, "$star2");
        Intrinsics.checkNotNullParameter(imageView4, "$star4");
        Intrinsics.checkNotNullParameter(imageView5, "$star5");
        // The rating is always 1 here, whatever was stored before; the images are then set to
        // match it.
        intRef.value = 1;
        imageView.setImageResource(R.drawable.ic_star_fill);
        imageView2.setImageResource(R.drawable.ic_star_un_fill);
        imageView3.setImageResource(R.drawable.ic_star_un_fill);
        imageView4.setImageResource(R.drawable.ic_star_un_fill);
        imageView5.setImageResource(R.drawable.ic_star_un_fill);
    }
}
