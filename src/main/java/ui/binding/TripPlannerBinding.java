/*
 * Inflates the trip planner layout and finds its views itself, unlike the constructor-only
 * bindings: inflate builds the view tree, and the private constructor looks up each id once and
 * keeps the results. The fields cover the toolbar, an ad placeholder, the city and date texts,
 * five transport and lodging choice views, the place input, round Back and Next buttons, four step
 * layouts and the step indicator icons.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

import layouts.ToolbarTripBinding;

/**
 * The views of activity_trip_planner.
 */
public final class TripPlannerBinding {
    public final RelativeLayout root;
    public final ToolbarTripBinding toolbar;
    public final RelativeLayout adLoading1;
    public final TextView tripCityTrip;
    public final TextView tripStartTrip;
    public final TextView tripEndTrip;
    public final View tripFlightImg;
    public final View tripTrainImg;
    public final View tripHotelImg;
    public final View tripGuestHouseImg;
    public final View tripCabImg;
    public final EditText placeEditText;
    public final CardView backBtnRound;
    public final CardView nextBtnRound;
    public final LinearLayout stepOneLayout;
    public final LinearLayout stepTwoLayout;
    public final LinearLayout stepThreeLayout;
    public final LinearLayout stepFourLayout;
    public final ImageView stepOneActiveIcon;
    public final ImageView stepTwoActiveIcon;
    public final ImageView stepThreeActiveIcon;
    public final ImageView stepFourActiveIcon;
    public final ImageView stepTwoIcon;
    public final ImageView stepThreeIcon;
    public final ImageView stepFourIcon;

    /**
     * Only the toolbar lookup is enforced. ToolbarTripBinding.bind ends in a NullPointerException
     * if toolbarMainTrip or any of its three views is absent. Every other findViewById returns
     * null for an absent id, and that field stays null. A view of the wrong type throws
     * ClassCastException at its assignment, because the generic result is cast to the field's
     * type.
     */
    private TripPlannerBinding(RelativeLayout root) {
        this.root = root;
        this.toolbar = ToolbarTripBinding.bind(root.findViewById(R.id.toolbarMainTrip));
        this.adLoading1 = root.findViewById(R.id.adLoading1);
        this.tripCityTrip = root.findViewById(R.id.tripCityTrip);
        this.tripStartTrip = root.findViewById(R.id.tripStartTrip);
        this.tripEndTrip = root.findViewById(R.id.tripEndTrip);
        this.tripFlightImg = root.findViewById(R.id.tripFlightImg);
        this.tripTrainImg = root.findViewById(R.id.tripTrainImg);
        this.tripHotelImg = root.findViewById(R.id.tripHotelImg);
        this.tripGuestHouseImg = root.findViewById(R.id.tripGuestHouseImg);
        this.tripCabImg = root.findViewById(R.id.tripCabImg);
        this.placeEditText = root.findViewById(R.id.placeEditText);
        this.backBtnRound = root.findViewById(R.id.backBtnRound);
        this.nextBtnRound = root.findViewById(R.id.nextBtnRound);
        this.stepOneLayout = root.findViewById(R.id.stepOneLayout);
        this.stepTwoLayout = root.findViewById(R.id.stepTwoLayout);
        this.stepThreeLayout = root.findViewById(R.id.stepThreeLayout);
        this.stepFourLayout = root.findViewById(R.id.stepFourLayout);
        this.stepOneActiveIcon = root.findViewById(R.id.stepOneActiveIcon);
        this.stepTwoActiveIcon = root.findViewById(R.id.stepTwoActiveIcon);
        this.stepThreeActiveIcon = root.findViewById(R.id.stepThreeActiveIcon);
        this.stepFourActiveIcon = root.findViewById(R.id.stepFourActiveIcon);
        // Inactive icons exist only for steps two to four; step one has just its active icon here.
        this.stepTwoIcon = root.findViewById(R.id.stepTwoIcon);
        this.stepThreeIcon = root.findViewById(R.id.stepThreeIcon);
        this.stepFourIcon = root.findViewById(R.id.stepFourIcon);
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root, which is
     * cast to RelativeLayout. The caller must attach it, for example with
     * setContentView(binding.root).
     */
    public static TripPlannerBinding inflate(LayoutInflater inflater) {
        return new TripPlannerBinding((RelativeLayout) inflater.inflate(R.layout.activity_trip_planner, null, false));
    }
}
