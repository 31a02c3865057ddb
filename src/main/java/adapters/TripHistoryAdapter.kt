/*
 * Lists bookings as cards showing the place, the destination and the start and end dates, and
 * sends a tapped BookingModel to the TripHistoryActivity that created the adapter.
 * onCreateViewHolder inflates booking_history_item and resolves five children by id into a
 * BookingHistoryItemBinding, and it throws with the missing id if any child is absent.
 * onBindViewHolder copies the booking's fields into those views. The activity is held as a
 * BookingListener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripHistoryActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel
import listeners.BookingListener
import ui.binding.BookingHistoryItemBinding
import androidx.viewbinding.ViewBindings
import java.util.ArrayList

class TripHistoryAdapter(
    private val bookings: ArrayList<BookingModel>,
    activity: TripHistoryActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each created holder overwrites this field, and onBindViewHolder reads the holder's own
     * binding instead.
     */
    private lateinit var binding: BookingHistoryItemBinding
    /**
     * The assignment compiles only because TripHistoryActivity is a BookingListener.
     */
    private val listener: BookingListener = activity

    override fun getItemCount(): Int {
        return bookings.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.booking_history_item, parent, false)
        // Id of the view checked last, reported if it is missing.
        var missingId = R.id.detailTrip
        val detailTrip = ViewBindings.findChildViewById<LinearLayout>(view, R.id.detailTrip)
        if (detailTrip != null) {
            // The root must be a CardView, and it fills two of the binding's fields.
            val cardView = view as CardView
            missingId = R.id.textPlace
            val textPlace = ViewBindings.findChildViewById<TextView>(view, R.id.textPlace)
            if (textPlace != null) {
                missingId = R.id.textStartDate
                val textStartDate = ViewBindings.findChildViewById<TextView>(view, R.id.textStartDate)
                if (textStartDate != null) {
                    missingId = R.id.txtDestination
                    val txtDestination = ViewBindings.findChildViewById<TextView>(view, R.id.txtDestination)
                    if (txtDestination != null) {
                        missingId = R.id.txtEndDate
                        val txtEndDate = ViewBindings.findChildViewById<TextView>(view, R.id.txtEndDate)
                        if (txtEndDate != null) {
                            binding = BookingHistoryItemBinding(
                                cardView, detailTrip, cardView, textPlace, textStartDate, txtDestination, txtEndDate
                            )
                            return TripHistoryViewHolder(binding)
                        }
                    }
                }
            }
        }
        // missingId names the first child that was not found, for example txtEndDate if the four
        // lookups before it succeeded.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as TripHistoryViewHolder).binding
        // The lambda keeps this bind's position and passes bookings at that index to
        // onBookingSelected.
        binding.rootView.setOnClickListener { listener.onBookingSelected(bookings[position]) }
        // City and country are joined with a comma and a space, so bCity Oslo and bCountry Norway
        // show as Oslo, Norway.
        binding.txtDestination.text = bookings[position].bCity + ", " + bookings[position].bCountry

        // The start and end dates are shown as the stored strings, with no formatting.
        binding.textStartDate.text = bookings[position].bsDate
        binding.txtEndDate.text = bookings[position].beDate
        binding.textPlace.text = bookings[position].bPlace
    }

    inner class TripHistoryViewHolder(val binding: BookingHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
