/*
 * Handles a tap on the fourth star: it sets the shared RatingHolder value to 4 and shows stars one
 * to four filled and the fifth empty.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import runtime.RatingHolder;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;

public final class RatingFourClickListener implements View.OnClickListener {
   public final RatingHolder rating;
   public final ImageView star5;
   public final ImageView star2;
   public final ImageView star3;
   public final ImageView star4;
   public final ImageView star1;

   /**
    * The first view parameter is star5, the one cleared below. Passing the views in another order
    * would empty a different star.
    */
   public RatingFourClickListener(RatingHolder rating, ImageView star5, ImageView star2, ImageView star3, ImageView star4, ImageView star1) {
      this.rating = rating;
      this.star5 = star5;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star1 = star1;
   }

   @Override
   public final void onClick(View view) {
      RatingHolder rating = this.rating;
      ImageView star5 = this.star5;
      ImageView star2 = this.star2;
      ImageView star3 = this.star3;
      ImageView star4 = this.star4;
      ImageView star1 = this.star1;
      boolean dashboardLogged = DashBoardActivity.dashboardLogged;
      // Every check runs before the rating or any image changes, so a null view leaves them
      // untouched.
      Intrinsics.checkNotNullParameter(rating, "$rate");
      Intrinsics.checkNotNullParameter(star5, "$star5");
      Intrinsics.checkNotNullParameter(star2, "$star2");
      Intrinsics.checkNotNullParameter(star3, "$star3");
      Intrinsics.checkNotNullParameter(star4, "$star4");
      Intrinsics.checkNotNullParameter(star1, "$star1");
      rating.value = 4;
      // Clearing star5 undoes an earlier five-star tap, so going from 5 stars to 4 shows exactly
      // four filled.
      star5.setImageResource(R.drawable.ic_star_un_fill);
      star2.setImageResource(R.drawable.ic_star_fill);
      star3.setImageResource(R.drawable.ic_star_fill);
      star4.setImageResource(R.drawable.ic_star_fill);
      star1.setImageResource(R.drawable.ic_star_fill);
   }
}
