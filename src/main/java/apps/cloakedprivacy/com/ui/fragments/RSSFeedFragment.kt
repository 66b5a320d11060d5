/*
 * Shows data-breach news items from an RSS feed, with a text box that filters them and a bottom
 * sheet that sorts them by date. On creation a coroutine downloads the feed off the main thread
 * and parses it with a pull parser into RssItem objects. The resulting list goes to an
 * RSSFeedAdapter held in the adapter field, and the search box and the sort choices both act on
 * that adapter. A second, retrying API path made of apiCallGetRSSfeed and its listener reports
 * back through numeric result codes and keeps its retry tally in the count field.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Xml
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.HttpAsyncRequest
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.databinding.FragmentRSSFeedBinding
import apps.cloakedprivacy.com.modelClasses.RssItem
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.adapters.RSSFeedAdapter

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import com.khoiron.actionsheets.ActionSheet
import com.khoiron.actionsheets.callback.ActionSheetCallBack
import com.khoiron.actionsheets.ActionSheetData
import com.khoiron.actionsheets.ItemClickListener
import com.khoiron.actionsheets.CancelClickListener

class RSSFeedFragment : BaseActivity() {
    /**
     * Counts the code-1 results seen by the listener and is never reset here, so it counts across
     * every call to apiCallGetRSSfeed in this activity's lifetime.
     */
    var count = 0
    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: FragmentRSSFeedBinding by lazy { FragmentRSSFeedBinding.inflate(layoutInflater) }
    private var getRssFeedListner: AsyncTaskListener = AsyncTaskListener { result ->
        when (result.code) {
            // Codes 200 and 2 only close the progress dialog, because the listener never reads any
            // data from the result.
            200, 2 -> {
                dismissProgressDialog()
            }
            1 -> {
                // The increment comes before the delay, so the check three seconds later sees the
                // new total.
                count++
                CoroutineScope(Dispatchers.Main).launch {
                    delay(3000)
                    // Worked through: first failure gives count 1 and a retry, second gives 2 and
                    // a retry, third gives 3 and the failure toast, so the listener makes at most
                    // two retries.
                    if (count < 3) {
                        apiCallGetRSSfeed()
                    } else {
                        showToast(this@RSSFeedFragment, getString(R.string.failure_response_2))
                    }
                }
            }
            4 -> {
                dismissProgressDialog()
                showToast(this@RSSFeedFragment, getString(R.string.the_internet_is_unstable))
            }
        }
        // This lambda is only created and never invoked, so nothing gets logged
        {
            Log.d(TAG, " result code is" + result.code)
        }
    }
    /**
     * Stays null until the fetch finishes, and is also null after either caught failure.
     */
    private var list: List<RssItem>? = null
    private var adapter: RSSFeedAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindKeyEvent(binding.searchViewRssFeed)
        // The lifecycleScope coroutine starts on the main thread, so the dialog, toast and adapter
        // calls around the fetch touch the UI safely, while fetchAndParseRss moves the network and
        // parsing work to the IO dispatcher.
        lifecycleScope.launch {
            showProgressDialog(this@RSSFeedFragment)
            list = try {
                // The string returned by HttpAsyncRequest.serverUrl is opened as the feed address.
                fetchAndParseRss(HttpAsyncRequest.serverUrl("https://databreaches.net/feed/"))
            } catch (e: IOException) {
                // Unreachable feed: the screen's network-error toast and an empty list, not a crash.
                showToast(this@RSSFeedFragment, getString(R.string.the_internet_is_unstable))
                null
            } catch (e: XmlPullParserException) {
                // Malformed feed: the same toast and empty list.
                showToast(this@RSSFeedFragment, getString(R.string.the_internet_is_unstable))
                null
            }
            // Runs after a successful fetch and after either caught failure, so the dialog closes
            // in all of those paths.
            dismissProgressDialog()
            // An empty list still attaches an adapter and wires the search box, and false keeps
            // the feed's own order from top to bottom.
            attachAdapter(list ?: listOf(), false)
        }
        binding.llFilter.setOnClickListener {
            setActionSheet()
        }
    }

    /**
     * Builds the sort sheet by hand: it inflates the sheet layout, binds the sheet's views, copies
     * the colours and titles stored in ActionSheetData onto them, and shows it as a bottom-aligned
     * AlertDialog.
     */
    private fun setActionSheet() {
        val items = ArrayList<String>()
        items.add("Date (Ascending)")
        items.add("Date (Descending)")
        // Each builder step stores its setting in ActionSheetData and hands back the sheet held by actionSheet
        val actionSheet = ActionSheet(this, items)
        ActionSheetData.title = "Choose an option"
        val withTitle = actionSheet.actionSheet.value
        ActionSheetData.titleCancel = getString(R.string.cancel)
        val withCancel = withTitle.actionSheet.value
        ActionSheetData.colorCancel = Color.parseColor("#007AFF")
        val withCancelColor = withCancel.actionSheet.value
        ActionSheetData.colorTitle = Color.parseColor("#8C8A8A")
        val withTitleColor = withCancelColor.actionSheet.value
        ActionSheetData.colorData = Color.parseColor("#007AFF")
        val sheet = withTitleColor.actionSheet.value
        val callback = object : ActionSheetCallBack {
            // Matches the exact label strings added to items above, so any change to those labels
            // must be made here too.
            override fun data(data: String, position: Int) {
                if ("Date (Ascending)" == data) {
                    adapter?.sortByDateAscending()
                } else if ("Date (Descending)" == data) {
                    adapter?.sortByDateDescending()
                }
            }
        }

        val context = sheet.context
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(2131558428, null)
        sheet.title = view.findViewById(R.id.tvTitle)
        sheet.cancel = view.findViewById(2131362685)
        val lineTitle: LinearLayoutCompat = view.findViewById(2131362302)
        sheet.lineContent = view.findViewById(2131362301)
        sheet.lineCancel = view.findViewById(2131362300)
        sheet.title.text = ActionSheetData.title
        sheet.cancel.text = ActionSheetData.titleCancel
        sheet.title.setTextColor(ActionSheetData.colorTitle)
        sheet.cancel.setTextColor(ActionSheetData.colorCancel)
        sheet.recyclerviewAdapter.color = ActionSheetData.colorData
        sheet.recyclerviewAdapter.colorSelect = ActionSheetData.colorSelect
        sheet.recyclerviewAdapter.fontText = 0
        sheet.recyclerviewAdapter.sizeText = 0f

        val lineColor = ActionSheetData.colorBackground
        // Assumes the content and cancel backgrounds are GradientDrawable instances, and the cast
        // throws if the layout supplies any other drawable.
        val contentBackground = sheet.lineContent.background as GradientDrawable
        // Stroke and fill use the same colour, so the border blends into the background.
        contentBackground.setStroke(3, lineColor)
        contentBackground.setColor(lineColor)
        sheet.lineContent.background = contentBackground
        val cancelBackground = sheet.lineCancel.background as GradientDrawable
        cancelBackground.setStroke(3, lineColor)
        cancelBackground.setColor(lineColor)
        sheet.lineCancel.background = cancelBackground

        sheet.myRecyclerView = view.findViewById(2131362414)
        sheet.myRecyclerView.layoutManager = LinearLayoutManager(context)
        sheet.myRecyclerView.adapter = sheet.recyclerviewAdapter
        sheet.recyclerviewAdapter.notifyDataSetChanged()

        builder.setView(view)
        sheet.alertDialog = builder.create()
        sheet.alertDialog?.window?.attributes?.windowAnimations = 2132017444
        // The dialog is not cancelable, so the back key and outside touches leave it open and only
        // the cancel view or an item click closes it.
        sheet.alertDialog?.setCancelable(false)
        sheet.alertDialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        sheet.alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sheet.alertDialog?.show()

        // Item clicks pass through ItemClickListener to callback.data with the chosen label and
        // position.
        sheet.recyclerviewAdapter.onclick = ItemClickListener(sheet, callback)
        sheet.cancel.setOnClickListener(CancelClickListener(sheet))
    }

    /**
     * Each call replaces the adapter field, so later sort and filter calls act on the newest
     * adapter, and each call also adds another TextWatcher, although onCreate calls this only
     * once.
     */
    private fun attachAdapter(items: List<RssItem>, reverseLayout: Boolean) {
        binding.rvFeed.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, reverseLayout)
        adapter = RSSFeedAdapter(this, items)
        binding.rvFeed.adapter = adapter
        binding.searchViewRssFeed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters with the whole current text on every change, not just the edited part.
                adapter?.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

     fun apiCallGetRSSfeed() {
        showProgressDialog(this)
        Api.getRSSfeed(this, getParameters(), this.getRssFeedListner)
    }

    /**
     * If put throws, the exception is only printed, and the object comes back with whatever keys
     * were set before the failure.
     */
    private fun getParameters(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("uuid", Constants.UUId)
            jsonObject.put("app_key", Constants.UI123)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    /**
     * The use block closes the stream even when parsing throws, and the IOException or
     * XmlPullParserException is passed on to the caller in onCreate.
     */
    suspend fun fetchAndParseRss(feedUrl: String): List<RssItem> {
        return withContext(Dispatchers.IO) {
            val url = URL(feedUrl)
            url.openStream().use { parseXml(it) }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseXml(inputStream: InputStream): List<RssItem> {
        val items = ArrayList<RssItem>()
        val parser = Xml.newPullParser()
        parser.setInput(inputStream, null)

        var eventType = parser.eventType
        var title = ""
        var link = ""
        var description = ""
        var pubDate = ""

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "title" -> title = parser.nextText()
                        "link" -> link = parser.nextText()
                        "description" -> description = cleanText(parser.nextText())
                        "pubDate" -> pubDate = formatPubDate(parser.nextText())
                    }
                }

                XmlPullParser.END_TAG -> {
                    // Items are added on the closing tag, so every child tag of the item has
                    // already been read.
                    if (parser.name == "item") {
                        items.add(RssItem(title, link, description, pubDate, false))
                    }
                }
            }
            eventType = parser.next()
        }
        return items
    }

    /**
     * Turns HTML markup and entities into plain text, for example "<p>Hi &amp; bye</p> " becomes
     * "Hi & bye".
     */
    fun cleanText(text: String): String {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toString()
            .trim()
    }

    /**
     * Parses RFC-822 style dates, for example "Tue, 05 Mar 2024 14:30:00 +0000" becomes "05 Mar
     * 2024". The output format uses the device's default time zone, so "23:30:00 +0000" shows the
     * next day on a device set to UTC+2.
     */
    fun formatPubDate(pubDate: String): String {
        val inputFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)

        return try {
            val date = inputFormat.parse(pubDate)
            outputFormat.format(date)
        } catch (e: Exception) {
            // On any parse failure the raw text is shown unchanged.
            pubDate
        }
    }
}
