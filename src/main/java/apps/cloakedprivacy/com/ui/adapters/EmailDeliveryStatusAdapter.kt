/*
 * Displays email delivery records as expandable cards. The adapter keeps two lists: dataList holds
 * every record, and filteredList holds the rows shown, which every bind and the item count read.
 * addData appends to both, filterByStatus rebuilds the shown list from dataList, and updateData
 * replaces both. Each card shows the status and time of its last timeline entry, plus a nested
 * list of the whole timeline that stays hidden until the card is tapped.
 */
package apps.cloakedprivacy.com.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.modelClasses.Data
import apps.cloakedprivacy.com.ui.adapters.Education.EmailTimeLinesAdapter

class EmailDeliveryStatusAdapter(
    private val context: Context,
    private val dataList: MutableList<Data>
) :
    RecyclerView.Adapter<EmailDeliveryStatusAdapter.MyViewHolder>() {

    /**
     * Starts as a copy of dataList, so showing everything is the initial state.
     */
    private val filteredList = mutableListOf<Data>()

    init {
        filteredList.addAll(dataList)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvEmail: TextView = view.findViewById(R.id.tvEmail)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val tvDate: TextView = view.findViewById(R.id.tvTime)
        val rvTimelines: RecyclerView = view.findViewById(R.id.rvTimelines)
        val cvParent: CardView = view.findViewById(R.id.cvParent)
    }

    fun addData(moreData: List<Data>) {
        // The start index is taken before appending. For example, with 5 rows shown and 3 added,
        // rows 5 to 7 are reported as inserted.
        val startPosition = filteredList.size
        dataList.addAll(moreData)
        // New records go straight into the shown list, so they appear whatever status was last
        // filtered on.
        filteredList.addAll(moreData)
        notifyItemRangeInserted(startPosition, moreData.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_email_status, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = filteredList[position]

        holder.tvName.text = data.name
        holder.tvEmail.text = data.email

        // Select the latest timeline
        val latestTimeline = data.timeline.lastOrNull()
        if (latestTimeline != null) {
            holder.tvStatus.text = latestTimeline.status
            holder.tvDate.text = Utils.convertUnixToDate2(latestTimeline.timestamp)
        } else {
            holder.tvStatus.text = ""
            holder.tvDate.text = ""
        }

        // Setup RecyclerView for timelines
        if (data.timeline.isNotEmpty()) {
            // A fresh nested adapter and layout manager are built on each bind, because recycled
            // holders may still carry another record's timeline.
            val emailTimelineAdapter = EmailTimeLinesAdapter(context, data.timeline)
            holder.rvTimelines.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            holder.rvTimelines.adapter = emailTimelineAdapter
        } else {
            // Clearing the adapter stops a recycled holder from showing a previous record's
            // entries.
            holder.rvTimelines.adapter = null
        }

        // Hide timeline by default
        holder.rvTimelines.visibility = View.GONE

        // Set click listener to toggle timeline visibility
        holder.cvParent.setOnClickListener {
            // Binding always resets the timeline to GONE, so an expanded card collapses once it is
            // rebound, for example after scrolling.
            holder.rvTimelines.visibility = if (holder.rvTimelines.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    fun filterByStatus(status: String) {
        filteredList.clear()
        // The literal "All" restores every record. Any other value keeps only records whose last
        // timeline entry has exactly that status.
        if (status == "All") {
            filteredList.addAll(dataList)
        } else {
            filteredList.addAll(dataList.filter { data ->
                val latestTimeline = data.timeline.lastOrNull()
                // A record with an empty timeline yields null here and so never matches a specific
                // status.
                latestTimeline?.status == status
            })
        }
        // A full refresh is used because the filter can drop or restore rows anywhere in the list.
        notifyDataSetChanged()
    }

    fun updateData(newData: List<Data>) {
        // Both lists are refilled from newData, so any previous filter is discarded and every
        // record is shown.
        dataList.clear()
        dataList.addAll(newData)
        filteredList.clear()
        filteredList.addAll(newData)
        notifyDataSetChanged()
    }


}
