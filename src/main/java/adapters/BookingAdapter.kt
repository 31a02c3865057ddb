/*
 * Shows each BookingProviders entry as a card with its provider name and passes taps to the
 * BookingProvidersListener. onCreateViewHolder inflates booking_item and builds a
 * BookingItemBinding by looking up its children by id, and it throws if a required child is
 * absent. onBindViewHolder fills that binding from providers at the bound position. When
 * showBackground is true, it also sets the train background on the type icon.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.BookingItemBinding
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingProviders
import listeners.BookingProvidersListener
import androidx.viewbinding.ViewBindings
import java.util.ArrayList

class BookingAdapter(
    private val activity: Activity,
    private val providers: ArrayList<BookingProviders>,
    private val providerListener: BookingProvidersListener,
    private val showBackground: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each onCreateViewHolder call overwrites this field, so it holds only the binding of the
     * newest holder. onBindViewHolder reads the holder's own binding instead.
     */
    lateinit var binding: BookingItemBinding

    override fun getItemViewType(position: Int): Int {
        // The constant gives every row the same view type, and onCreateViewHolder ignores
        // viewType.
        return 999
    }

    override fun getItemCount(): Int {
        return providers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.booking_item, parent, false)
        // The layout's root must be a CardView, and it fills two of the binding's fields.
        val cardView = view as CardView
        // Id of the view checked last, reported if it is missing.
        var missingId = R.id.service_provider_name
        val serviceProviderName = ViewBindings.findChildViewById<TextView>(view, R.id.service_provider_name)
        if (serviceProviderName != null) {
            missingId = R.id.typeIcon
            val typeIcon = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.typeIcon)
            if (typeIcon != null) {
                binding = BookingItemBinding(cardView, cardView, serviceProviderName, typeIcon)
                return BookingViewHolder(binding)
            }
        }
        // This runs when either lookup returns null, and missingId then names the first child that
        // was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BookingViewHolder).binding
        if (showBackground) {
            binding.typeIcon.setBackgroundResource(R.drawable.bg_train_provider)
        }

        // The lambda keeps the position of this bind and reads providers at that index when the
        // card is tapped.
        binding.root.setOnClickListener { providerListener.onProviderSelected(providers[position]) }
        binding.serviceProviderName.text = providers[position].mProviderName
    }

    inner class BookingViewHolder(val binding: BookingItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
