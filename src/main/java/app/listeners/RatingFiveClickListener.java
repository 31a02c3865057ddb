/*
 * Handles a tap on the fifth star: it sets the shared RatingHolder value to 5 and shows all five
 * star views filled.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import runtime.RatingHolder;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;

public final class RatingFiveClickListener implements View.OnClickListener {
   public final RatingHolder rating;
   public final ImageView star2;
   public final ImageView star3;
   public final ImageView star4;
   public final ImageView star5;
   public final ImageView star1;

   /**
    * Parameters arrive as star2 through star5 and then star1. Every view gets the same image here,
    * so the order doesn't change the result, unlike in RatingFourClickListener.
    */
   public RatingFiveClickListener(RatingHolder rating, ImageView star2, ImageView star3, ImageView star4, ImageView star5, ImageView star1) {
      this.rating = rating;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
      this.star1 = star1;
   }

   @Override
   public final void onClick(View view) {
      RatingHolder rating = this.rating;
      ImageView star2 = this.star2;
      ImageView star3 = this.star3;
      ImageView star4 = this.star4;
      ImageView star5 = this.star5;
      ImageView star1 = this.star1;
      boolean dashboardLogged = DashBoardActivity.dashboardLogged;
      // All checks run before any change, so a null view throws with the rating and images left as
      // they were.
      Intrinsics.checkNotNullParameter(rating, "$rate");
      Intrinsics.checkNotNullParameter(star2, "$star2");
      Intrinsics.checkNotNullParameter(star3, "$star3");
      Intrinsics.checkNotNullParameter(star4, "$star4");
      Intrinsics.checkNotNullParameter(star5, "$star5");
      Intrinsics.checkNotNullParameter(star1, "$star1");
      // The value is written before the images, so if a setImageResource call throws, the rating
      // is already 5 while some stars keep their old image.
      rating.value = 5;
      star2.setImageResource(R.drawable.ic_star_fill);
      star3.setImageResource(R.drawable.ic_star_fill);
      star4.setImageResource(R.drawable.ic_star_fill);
      star5.setImageResource(R.drawable.ic_star_fill);
      star1.setImageResource(R.drawable.ic_star_fill);
   }
}
