/*
 * Stores 2 in the shared rating holder on click. It then redraws the stars so that star1 and star2
 * show the filled drawable and star3, star4 and star5 show the unfilled one. Because the IntRef
 * comes in by reference, any other holder of it reads the new value.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DrawerFragment;

import runtime.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class SetRating2ClickListener implements View.OnClickListener {
    public final IntRef rate;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final ImageView star1;
    public final ImageView star2;

    /**
     * The first three ImageView arguments are star3, star4 and star5, and the last two are star1
     * and star2, an order unlike SetRating1ClickListener's.
     */
    public SetRating2ClickListener(IntRef intRef, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.rate = intRef;
        this.star3 = imageView;
        this.star4 = imageView2;
        this.star5 = imageView3;
        this.star1 = imageView4;
        this.star2 = imageView5;
    }

    @Override
    public final void onClick(View view) {
        IntRef intRef = this.rate;
        ImageView imageView = this.star3;
        ImageView imageView2 = this.star4;
        ImageView imageView3 = this.star5;
        ImageView imageView4 = this.star1;
        ImageView imageView5 = this.star2;
        int i = DrawerFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(intRef, "$rate");
        Intrinsics.checkNotNullParameter(imageView, "$star3");
        Intrinsics.checkNotNullParameter(imageView2, "$star4");
        Intrinsics.checkNotNullParameter(imageView3, "$star5");
        Intrinsics.checkNotNullParameter(imageView4, "$star1");
        Intrinsics.checkNotNullParameter(imageView5, "$star2");
        // The value is fixed at 2, and every star is redrawn, so no earlier image survives a
        // click.
        intRef.value = 2;
        imageView.setImageResource(R.drawable.ic_star_un_fill);
        imageView2.setImageResource(R.drawable.ic_star_un_fill);
        imageView3.setImageResource(R.drawable.ic_star_un_fill);
        imageView4.setImageResource(R.drawable.ic_star_fill);
        imageView5.setImageResource(R.drawable.ic_star_fill);
    }
}
