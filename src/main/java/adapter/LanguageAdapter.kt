/*
 * Shows the language choices as a RecyclerView list and passes taps back to the screen. Each row
 * shows a flag and a name from the selector's language, and its isSelector flag drives both the
 * radio button and the row's activated state. The screen owns the selection: it reacts to
 * onLanguageClick and submits a new list, and DIFF compares that list to decide which rows to
 * rebind.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.drawing.animation.R
import com.norridor.data.model.LanguageSelector

/** The onboarding language list (item_language_custom rows); a row or radio tap reports its selector. */
class LanguageAdapter(private val onLanguageClick: (LanguageSelector) -> Unit) :
    ListAdapter<LanguageSelector, LanguageAdapter.ViewHolder>(DIFF) {

    /**
     * Inflates the row itself, so onCreateViewHolder needs only the parent; the child views are
     * looked up once per holder.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_language_custom, parent, false)
    ) {
        val flag: ImageView = itemView.findViewById(R.id.flag)
        val language: TextView = itemView.findViewById(R.id.language)
        val radioCheck: RadioButton = itemView.findViewById(R.id.radioCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selector = getItem(position)
        holder.flag.setImageResource(selector.language.flag)
        holder.language.text = selector.language.displayName
        // The radio and the activated row state both follow isSelector, so they change together
        // when a list with new isSelector values is submitted.
        holder.radioCheck.isChecked = selector.isSelector
        holder.itemView.isActivated = selector.isSelector
        // The radio button takes its own clicks, so it gets the same listener as the row; both
        // report the selector bound here.
        holder.itemView.setOnClickListener { onLanguageClick(selector) }
        holder.radioCheck.setOnClickListener { onLanguageClick(selector) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LanguageSelector>() {
            // Rows count as the same item when they hold the same language, so a changed selection
            // is a content change and the row is rebound in place rather than moved.
            override fun areItemsTheSame(oldItem: LanguageSelector, newItem: LanguageSelector) =
                oldItem.language == newItem.language

            override fun areContentsTheSame(oldItem: LanguageSelector, newItem: LanguageSelector) =
                oldItem == newItem
        }
    }
}
