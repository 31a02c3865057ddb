/*
 * Lists languages with their name, native name and flag, marks the selected one with an icon, and
 * passes taps to a LanguageSelectListener through a LanguageClickListener made for each row.
 * onCreateViewHolder looks up the four children of local_lang_list by id and builds a
 * LanguageItemBinding. onBindViewHolder copies the LanguagesModel at the position into that
 * binding. Each position has its own view type and an item id equal to the position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.LanguageItemBinding
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LanguagesModel
import listeners.LanguageSelectListener
import java.util.ArrayList

class LanguagesAdapter(
    private val languagesItemClick: LanguageSelectListener,
    private val languages: ArrayList<LanguagesModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    /**
     * The id is the position itself, so row 3 has id 3 whatever language sits there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes each row its own view type, so a recycled holder can only
        // be reused for the row at the same position.
        return position
    }

    inner class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.local_lang_list, parent, false)
        // Id of the view checked last, reported if it is missing.
        var missingId = R.id.flag
        val flag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.flag)
        if (flag != null) {
            // The root must be a ConstraintLayout, and it fills two of the binding's fields.
            val layout = view as ConstraintLayout
            missingId = R.id.nativeLang
            val nativeLang = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.nativeLang)
            if (nativeLang != null) {
                missingId = R.id.selectedLanguage
                val selectedLanguage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.selectedLanguage)
                if (selectedLanguage != null) {
                    missingId = R.id.txtLang
                    val txtLang = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtLang)
                    if (txtLang != null) {
                        return LanguageViewHolder(
                            LanguageItemBinding(layout, flag, layout, nativeLang, selectedLanguage, txtLang)
                        )
                    }
                }
            }
        }
        /**
         * This is reached on the first null lookup, and missingId names that child.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as LanguageViewHolder
        val item = languages[position]
        try {
            itemHolder.binding.txtLang.text = item.languageName
            itemHolder.binding.nativeLang.text = item.nativeLang
            itemHolder.binding.flag.setImageResource(item.image)
            // Both branches set the visibility, so a reused holder shows the check mark only when
            // item.selected is true.
            if (item.selected) {
                itemHolder.binding.selectedLanguage.visibility = View.VISIBLE
            } else {
                itemHolder.binding.selectedLanguage.visibility = View.GONE
            }

            // Each bind creates a new LanguageClickListener that carries the position, the
            // callback and the item.
            itemHolder.binding.itemLayout.setOnClickListener(
                LanguageClickListener(position, languagesItemClick, item)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
