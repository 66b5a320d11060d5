/*
 * Lists email delivery statuses in a paged RecyclerView and lets three buttons filter the list by
 * status. onCreate wires the buttons, installs the list and its scroll listener, and requests page
 * 1. Each request goes through Api.getBrokerMailStats. Its listener reads rows from the shared
 * EmailStatusParser.emailStatus, not from the TaskResult; it replaces the adapter data for page 1
 * and appends for later pages. The scroll listener, the request method and the callback share
 * isLoading, currentPage and isLastPage so that only one request runs at a time.
 */
package apps.cloakedprivacy.com.ui.activities

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.BaseParser
import apps.cloakedprivacy.com.Network.Parser.EmailStatusParser
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.databinding.EmailDeliveryStatusBinding
import apps.cloakedprivacy.com.ui.adapters.EmailDeliveryStatusAdapter

import org.json.JSONObject

class EmailDeliveryStatusActivity : BaseActivity(), View.OnClickListener {

    private val binding: EmailDeliveryStatusBinding by lazy {
        EmailDeliveryStatusBinding.inflate(layoutInflater)
    }

    /**
     * 1-based page number sent as "page"; it is incremented only for load-more calls, just before
     * the request goes out.
     */
    private var currentPage = 1
    /**
     * True from the start of a request until its listener runs; this stops repeated scroll events
     * from sending duplicate requests.
     */
    private var isLoading = false
    /**
     * Set when a response has fewer than pageSize rows; after that, scrolling sends no more
     * requests.
     */
    private var isLastPage = false
    /**
     * Sent as "skip" and compared with each response's size to detect the last page.
     */
    private val pageSize = 10
    private var adapter: EmailDeliveryStatusAdapter? = null

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvTrendingBtn.setOnClickListener(this)
        binding.tvFavBtn.setOnClickListener(this)
        binding.tvAllBtn.setOnClickListener(this)

        // Create adapter with the last parsed email status data
        adapter = EmailDeliveryStatusAdapter(this, (EmailStatusParser.emailStatus.message?.data ?: emptyList()).toMutableList())
        binding.rvStatusEmail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // This replaces the adapter and layout manager set above with an empty adapter, so the
        // list stays empty until the first response arrives.
        setupRecyclerView()
        apiGetEmailStatus()
    }

    private fun setupRecyclerView() {
        adapter = EmailDeliveryStatusAdapter(this, ArrayList())
        binding.rvStatusEmail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvStatusEmail.adapter = adapter
        binding.rvStatusEmail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Fires when the last visible position is within two of the end. With 10 items,
                // position 8 or 9 becomes visible and the next page is requested. This runs on
                // every scroll event, so only the two flags prevent repeat requests.
                if (!isLoading && !isLastPage && lastVisibleItem >= totalItemCount - 2) {
                    // Load next page when the end of the list is near
                    apiGetEmailStatus(true)
                }
            }
        })
    }

    /**
     * The tapped button gets the blue background and white text, the other two get the white
     * outline and black text, and then the adapter is filtered.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvTrendingBtn.id -> {
                binding.tvTrendingBtn.setBackgroundResource(R.drawable.bg_blue_btn)
                binding.tvTrendingBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvAllBtn.setBackgroundResource(R.drawable.rounded_corner_white_outline)
                binding.tvAllBtn.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.tvFavBtn.setBackgroundResource(R.drawable.rounded_corner_white_outline)
                binding.tvFavBtn.setTextColor(ContextCompat.getColor(this, R.color.black))

                // Filter to show "All" data
                adapter?.filterByStatus("All")
            }

            binding.tvFavBtn.id -> {
                binding.tvFavBtn.setBackgroundResource(R.drawable.bg_blue_btn)
                binding.tvFavBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvAllBtn.setBackgroundResource(R.drawable.rounded_corner_white_outline)
                binding.tvAllBtn.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.tvTrendingBtn.setBackgroundResource(R.drawable.rounded_corner_white_outline)
                binding.tvTrendingBtn.setTextColor(ContextCompat.getColor(this, R.color.black))

                // Filter to show "Delivered" items
                adapter?.filterByStatus("Delivered")
            }

            binding.tvAllBtn.id -> {
                binding.tvAllBtn.setBackgroundResource(R.drawable.bg_blue_btn)
                binding.tvAllBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvTrendingBtn.setBackgroundResource(R.drawable.rounded_corner_white_outline)
                binding.tvTrendingBtn.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.tvFavBtn.setBackgroundResource(R.drawable.rounded_corner_white_outline)
                binding.tvFavBtn.setTextColor(ContextCompat.getColor(this, R.color.black))

                // Filter to show "Queued" items
                adapter?.filterByStatus("Queued")
            }
        }
    }

    /**
     * For every result code, this dismisses the dialog and clears isLoading; only the success
     * codes change the list.
     */
    private var getmailStatusListener: AsyncTaskListener = AsyncTaskListener { result: TaskResult ->
        dismissProgressDialog()
        isLoading = false // Reset loading state
        when (result.code) {
            BaseParser.SUCCESS , 2 -> {
                val list = EmailStatusParser.emailStatus.message?.data ?: emptyList()
                // A short page is the last one.
                isLastPage = list.size < pageSize
                if (list.isNotEmpty()) {
                    if (currentPage == 1) adapter?.updateData(list) else adapter?.addData(list)
                    binding.tvNoDataFound.visibility = View.GONE
                } else if (currentPage == 1) {
                    binding.tvNoDataFound.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Calls made while a request is pending are dropped. The first call fetches page 1, and each
     * load-more call asks for the following page.
     */
    private fun apiGetEmailStatus(loadMore: Boolean = false) {
        if (isLoading) return
        isLoading = true
        showProgressDialog(this)
        if (loadMore) currentPage++
        Api.getBrokerMailStats(this, params(currentPage), getmailStatusListener)
    }

    private fun params(page: Int): JSONObject {
        return JSONObject().apply {
            put("uuid", Constants.UUId)
            put("page", page)
            put("skip", pageSize)
            put("app_key", Constants.UI123)
            put("user_type", Constants.LOGIN)
            put("user_id", UserPrefs.getUserId(this@EmailDeliveryStatusActivity))
        }
    }
}
