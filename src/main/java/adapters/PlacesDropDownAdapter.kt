/*
 * Rows come straight from the list passed in, which is held by reference and read on every call.
 * getCount, getItem and getView all index that list, and the filter only reports its size and
 * triggers a redraw, so the drop-down shows whatever the list holds at that moment.
 */
package adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel

/**
 * Drop-down of a search field (AutoCompleteTextView): one row per PlacesModel the place search
 * found, showing its name. The search has matched them already, so the filter keeps them all;
 * picking one puts its name in the field.
 */
class PlacesDropDownAdapter(
    private val activity: Activity,
    private val places: ArrayList<*>?
) : BaseAdapter(), Filterable {
    /**
     * A null list counts as zero rows, so the drop-down stays empty instead of failing.
     */
    override fun getCount(): Int = places?.size ?: 0

    override fun getItem(position: Int): Any? = places!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as TextView).text = (getItem(position) as PlacesModel).name
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        // The count is the whole list size whatever was typed: for example, five places and the
        // text "ab" still give a count of 5.
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply { count = getCount() }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()

        override fun convertResultToString(resultValue: Any?): CharSequence = (resultValue as PlacesModel).name
    }
}
