package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

import ab.n_2;

/**
 * Star click listener: sets the rating to 3 (id 0) or 5 (any other id) and updates the star images.
 */
public final class UpperStarsListener implements View.OnClickListener {

    /**
     * Constructs the UpperStarsListener. Which star each image is depends on the id.
     * @param rate Holder of the selected rating.
     * @param id Selects which of the two click actions runs.
     */
    public UpperStarsListener(final n_2 rate, final ImageView star1, final ImageView star2, final ImageView star3, final ImageView star4, final ImageView star5, int id) {
        this.id = id;
        this.$rate = rate;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    public final int id;
    public final n_2 $rate;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    /**
     * Every click sets all five images, so nothing from an earlier click remains. Filled images
     * run from star5 backwards and their count equals the rating: id 0 fills star3 to star5, and
     * other ids fill all five.
     */
    @Override
    public void onClick(final View view) {
        // Any id other than 0 takes the default branch.
        switch (id) {
            case 0:
                $rate.a = 3;
                star1.setImageResource(R.drawable.ic_star_un_fill);
                star2.setImageResource(R.drawable.ic_star_un_fill);
                star3.setImageResource(R.drawable.ic_star_fill);
                star4.setImageResource(R.drawable.ic_star_fill);
                star5.setImageResource(R.drawable.ic_star_fill);
                return;
            default:
                $rate.a = 5;
                star1.setImageResource(R.drawable.ic_star_fill);
                star2.setImageResource(R.drawable.ic_star_fill);
                star3.setImageResource(R.drawable.ic_star_fill);
                star4.setImageResource(R.drawable.ic_star_fill);
                star5.setImageResource(R.drawable.ic_star_fill);
                return;
        }
    }
}
