/*
 * Shows CameraModel entries as list rows or grid cards and passes taps to a CameraListener.
 * layoutType fixes the view type for the whole adapter. onCreateViewHolder builds the matching
 * binding, and onBindViewHolder fills it from cameras, loading a thumbnail with Glide from an
 * address that thumbnailUrl derives from each entry's cUrl. badgeMode only affects list rows.
 * filterList swaps the backing list and rebinds every row.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel
import listeners.CameraListener
import ui.binding.CameraGridItemBinding
import ui.binding.CameraItemBinding
import androidx.viewbinding.ViewBindings
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class CameraAdapter(
    private val activity: Activity,
    private var cameras: List<CameraModel>,
    private val onItemClickListener: CameraListener,
    private val badgeMode: Int,
    private val layoutType:Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Grid view will be selected if this returns gridViewType.
    private val gridViewType = 2

    /**
     * Builds a YouTube still-image address from a video link. For youtu.be short links, the id is
     * everything after the last slash. For other links, a regex lookbehind starts the match after
     * watch?v=, /videos/ or embed/ and stops at the first #, & or ?, so a path ending
     * watch?v=abc123&t=5 gives abc123.
     */
    private fun thumbnailUrl(streamUrl: String): String {

        // Removing this suffix first stops a full watch link that carries it from passing the
        // youtu.be check below.
        val url = streamUrl.replace(
            "&feature=youtu.be", ""
        )
        var videoId: String? = null
        val locale = Locale.getDefault()
        val regExpPattern =
            "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        // Lower-casing makes the host check ignore case, so YOUTU.BE also takes the short-link
        // branch.
        if (url.lowercase(locale).contains("youtu.be")) {
            // Let's say it's this format! https://youtu.be/j0hUmhpqvyE
            val index = url.lastIndexOf("/")
            videoId = url.substring(index + 1)
        } else {
            val compiledPattern = Pattern.compile(regExpPattern)
            val matcher = compiledPattern.matcher(url)
            // If nothing matches, videoId stays null, and string templating writes it into the
            // address as the text null.
            if (matcher.find()) {
                videoId = matcher.group()
            }
        }
        return "http://img.youtube.com/vi/$videoId/0.jpg"
    }

    /**
     * The type depends only on layoutType, so all rows share one layout: 0 gives the list layout,
     * any other value gives gridViewType.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = if (layoutType == 0){
            0
        }else{
            gridViewType
        }
        return viewType
    }

    internal class CameraListViewHolder(val binding: CameraItemBinding) : RecyclerView.ViewHolder(binding.rootView)
    internal class CameraGridViewHolder(
        val binding: CameraGridItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * viewType comes from getItemViewType, so this branch runs whenever layoutType is not 0.
         */
        return if (viewType == gridViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.camera_item_grid, parent, false)
            // Id of the view checked last, reported if it is missing.
            var missingId = R.id.cCountry
            val countryText = ViewBindings.findChildViewById<TextView>(view, R.id.cCountry)
            if (countryText != null) {
                missingId = R.id.cTHolder
                // cTHolder is only checked for presence and is not passed into the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.cTHolder) != null) {
                    missingId = R.id.cThumbnail
                    val thumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.cThumbnail)
                    if (thumbnail != null) {
                        missingId = R.id.cTime
                        val timeText = ViewBindings.findChildViewById<TextView>(view, R.id.cTime)
                        if (timeText != null) {
                            missingId = R.id.cTitle
                            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.cTitle)
                            if (titleText != null) {
                                return CameraGridViewHolder(
                                    CameraGridItemBinding(view as CardView, countryText, thumbnail, timeText, titleText)
                                )
                            }
                        }
                    }
                }
            }
            // This is reached on the first null lookup, and missingId names that child.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            // The list layout goes through CameraItemBinding.inflate rather than the manual id
            // lookups used for the grid layout.
            val listItemBinding =
                CameraItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            CameraListViewHolder(listItemBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from layoutType, so it always matches the type this holder was
        // created for.
        val listItemType = getItemViewType(position)
        if (listItemType == gridViewType) {
            val itemHolder = holder as CameraGridViewHolder

            // The lambda keeps this bind's position and reads cameras at that index when the card
            // is tapped.
            itemHolder.binding.root.setOnClickListener { onItemClickListener.onCameraClick(cameras[position]) }
            //GENERATE THUMBNAIL
            val requestManager = Glide.with(activity)
            requestManager.load(thumbnailUrl(cameras[position].cUrl)).into(itemHolder.binding.thumbnail)
            itemHolder.binding.countryText.text = cameras[position].cCountry
            itemHolder.binding.titleText.text = cameras[position].cTitle
            itemHolder.binding.timeText.text = cameras[position].cTime
        } else if (listItemType == 0) {
            val itemHolder = holder as CameraListViewHolder

            // List rows listen for clicks on binding.rootView, the same view their holder was
            // built around.
            itemHolder.binding.rootView.setOnClickListener { onItemClickListener.onCameraClick(cameras[position]) }

            //GENERATE THUMBNAIL
            val requestManager = Glide.with(activity)
            requestManager.load(thumbnailUrl(cameras[position].cUrl)).into(itemHolder.binding.thumbnail)

            // badgeMode is fixed for the adapter. Mode 2 shows famousIcon and mode 3 shows
            // proIcon. Any other value hides both.
            when (badgeMode) {
                2 -> {
                    itemHolder.binding.famousIcon.visibility = View.VISIBLE
                }
                3 -> {
                    itemHolder.binding.proIcon.visibility = View.VISIBLE
                }
                else -> {
                    itemHolder.binding.proIcon.visibility = View.GONE
                    itemHolder.binding.famousIcon.visibility = View.GONE
                }
            }

            // These three fields are copied the same way as in the grid branch.
            itemHolder.binding.countryText.text = cameras[position].cCountry
            itemHolder.binding.titleText.text = cameras[position].cTitle
            itemHolder.binding.timeText.text = cameras[position].cTime
        }
    }

    override fun getItemCount(): Int {
        return cameras.size
    }

    /** Shows [list] in place of the list shown so far (Cam360Activity's search). */
    fun filterList(list: List<CameraModel>) {
        // Only the reference is replaced, so the adapter reads from list from now on, and the
        // previous list is left as it was.
        cameras = list
        // Every row is rebound because the new list can differ in length and order from the old
        // one.
        notifyDataSetChanged()
    }
}
