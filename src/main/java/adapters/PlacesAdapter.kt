/*
 * Shows LocationModel entries as cards with a title and a description, and reports taps to the
 * SelectionActivity that created the adapter. onCreateViewHolder inflates place_item, builds a
 * CardTextBinding by looking up its children by id, and throws if either child is absent.
 * onBindViewHolder fills the holder's binding from places at the bound position. All rows share
 * one view type.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LocationModel
import listeners.LocationClickListener
import ui.binding.CardTextBinding
import androidx.viewbinding.ViewBindings
import java.util.ArrayList

class PlacesAdapter(
    private val places: ArrayList<LocationModel>,
    activity: SelectionActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each onCreateViewHolder call overwrites this field, and onBindViewHolder reads the holder's
     * own binding instead.
     */
    private lateinit var binding: CardTextBinding
    /**
     * This compiles only because SelectionActivity implements LocationClickListener.
     */
    private val listener: LocationClickListener = activity

    override fun getItemCount(): Int {
        return places.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.place_item, parent, false)
        // Id of the view checked last, reported if it is missing.
        var missingId = R.id.txtDesc
        val txtDesc = ViewBindings.findChildViewById<TextView>(view, R.id.txtDesc)
        if (txtDesc != null) {
            missingId = R.id.txtTittle
            val txtTittle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTittle)
            if (txtTittle != null) {
                // The cast succeeds only if place_item's root is a CardView.
                val cardView = view as CardView
                binding = CardTextBinding(cardView, txtDesc, txtTittle)
                return PlaceViewHolder(binding)
            }
        }
        // missingId names whichever of the two lookups failed first.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as PlaceViewHolder).binding
        // The lambda keeps this bind's position and passes places at that index to
        // onLocationClicked when tapped.
        binding.cardView.setOnClickListener { listener.onLocationClicked(places[position]) }
        binding.titleText.text = places[position].pName
        binding.subtitleText.text = places[position].pDesc
    }

    inner class PlaceViewHolder(val binding: CardTextBinding) : RecyclerView.ViewHolder(binding.cardView)
}
