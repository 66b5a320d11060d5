/*
 * RecyclerView adapter that shows one row per server in the model's message.servers list, with the
 * landing server name, its city, a flag image and a tick on the selected row. onCreateViewHolder
 * inflates each row, and onBindViewHolder fills it through ViewHolder.bind and then sets the tick.
 * Tapping a row sends its server id and position to the callback stored by setOnClickListner.
 * setSelectedPosition only stores the index, so rows already on screen keep their tick until they
 * are bound again.
 */
package apps.cloakedprivacy.com.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.databinding.AdapterServerListBinding
import apps.cloakedprivacy.com.modelClasses.getServerlListModelClassV2

class ServerListAdapter(private val servers: getServerlListModelClassV2) :
    RecyclerView.Adapter<ServerListAdapter.ViewHolder>() {
    /**
     * Receives the server id and the position. It stays null until setOnClickListner is called,
     * and the safe call in onServerClick ignores taps until then.
     */
    private var onClickListner: ((Int, Int) -> Unit)? = null
    /**
     * -1 matches no position, so every tick stays invisible until a selection is set.
     */
    private var selectedItem: Int = -1
    fun setOnClickListner(onClickListner: (Int, Int) -> Unit) {
        this.onClickListner = onClickListner
    }
    fun setSelectedPosition(selectedModelPosition: Int) {
        this.selectedItem = selectedModelPosition
    }
    private val flags = listOf(
        R.drawable.icons_usa,
        R.drawable.icons_japan,
        R.drawable.icons_australia,
        R.drawable.icons_sweden,
        R.drawable.icons_germany,
        R.drawable.icons_south_africa,
        R.drawable.icons_chile,
        R.drawable.icons_usa
    )
    inner class ViewHolder(val binding: AdapterServerListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val landingServerTextView: TextView = itemView.findViewById(R.id.tv_country_name)
        private val serverCityTextView: TextView = itemView.findViewById(R.id.tv_city_name)
        val llServer: LinearLayout = itemView.findViewById(R.id.llServer)
        val tick: ImageView = itemView.findViewById(R.id.iv_tick)
        val tvConnected: TextView = itemView.findViewById(R.id.tv_connected)

        private fun onServerClick(position: Int, view: View?) {
            // Falls back to server id 101 when the server or its id is missing
            onClickListner?.let {
                it(
                    servers.message?.servers?.get(position)
                        ?.serverId
                        ?: 101, position
                )
            }
        }

        fun bind(position: Int) {
            // The model is null when message or servers is null, so both texts become null and the
            // flag falls to the default.
            val model = servers.message?.servers?.get(position)
            binding.tvCountryName.text = model?.landingServer
            binding.tvCityName.text = model?.landingServerCity

            // Default image if none of the conditions are met
            val imageResId = when {
                // This is Kotlin's nullable String.equals, so a null flag code matches no branch,
                // and "us" matches "US" because case is ignored.
                model?.landingServerFlag.equals("US", ignoreCase = true) -> R.drawable.us_flag
                model?.landingServerFlag.equals("JP", ignoreCase = true) -> R.drawable.jp_flag
                model?.landingServerFlag.equals("AU", ignoreCase = true) -> R.drawable.au_flag
                model?.landingServerFlag.equals("SE", ignoreCase = true) -> R.drawable.se_flag
                model?.landingServerFlag.equals("DE", ignoreCase = true) -> R.drawable.de_flag
                model?.landingServerFlag.equals("SA", ignoreCase = true) -> R.drawable.sa_flag
                model?.landingServerFlag.equals("CL", ignoreCase = true) -> R.drawable.cl_flag
                else -> R.mipmap.cloakedprivacyicon
            }

            binding.flag.setImageResource(imageResId)

            // Handle item click
            binding.root.setOnClickListener {
                onServerClick(position, it)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
        // Both branches are needed because recycled holders keep the visibility from their
        // previous row. INVISIBLE keeps the tick's space in the layout.
        if (selectedItem == position) {
            holder.tick.visibility = View.VISIBLE
        } else {
            holder.tick.visibility = View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToParent is false because RecyclerView adds the row view itself.
        val binding =
            AdapterServerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private var showImageOnZeroPosition: Boolean = true

    override fun getItemCount(): Int {
        // A missing message or server list yields zero rows.
        return servers.message?.servers?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(serverId: Int, position: Int)
    }
}
