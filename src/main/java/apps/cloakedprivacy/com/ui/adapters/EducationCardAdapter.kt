/*
 * Shows a grid or list of topic cards, each titled with its item's text and given a background
 * drawn at random from six images on every bind. Taps go back to the caller through the listener,
 * which receives the item at the card's current position.
 */
package apps.cloakedprivacy.com.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.modelClasses.ListItem

import java.util.Random

class EducationCardAdapter(
    private val itemList: List<ListItem>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<EducationCardAdapter.ViewHolder>() {
    /**
     * Six background drawables; a card's background is chosen again each time it is bound, so
     * scrolling away and back can change it.
     */
    private val backgroundImages = intArrayOf(R.drawable.education_background1, R.drawable.education_background2, R.drawable.education_background3, R.drawable.education_background4, R.drawable.education_background5, R.drawable.education_background6)
    private val random = Random()
    interface OnItemClickListener {
        fun onItemClick(item: ListItem?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textTextView: TextView = itemView.findViewById(R.id.tv_title_adapter_choose_topic)
        val ll_main: RelativeLayout = itemView.findViewById(R.id.ll_main_adapter_choose_topic)

        init {
            itemView.setOnClickListener {
                // The position is read at tap time rather than captured at bind time, so it stays
                // correct after items move.
                val position = adapterPosition
                // NO_POSITION appears while the row is being removed or a layout is pending, and
                // indexing the list with it would throw.
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(itemList[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_education_video, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        // nextInt(6) yields 0 to 5, so every index is valid for the six-entry array.
        val randomIndex = random.nextInt(backgroundImages.size)
        val selectedDrawable = backgroundImages[randomIndex]
        holder.ll_main.setBackgroundResource(selectedDrawable)
        holder.textTextView.setText(item.text)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
