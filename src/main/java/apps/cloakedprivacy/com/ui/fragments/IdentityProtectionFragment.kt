/*
 * A search screen for a logged-in user checks whether an email, a domain or a name appears in data
 * breaches, and it can also send a claim request. A tap on the search button asks the server for
 * the user's quota. pawnedLimitListener then sorts the typed term into one of three kinds and
 * breachApiCall sends the matching request. Name and domain results come back through Api
 * listeners that read static parser fields. Email results come back through an OkHttp
 * EmailBreachCallback, which returns to the UI thread and calls showEmailBreach. The
 * isEmail/isDomain/isName flags, searchTerm and the breaches list carry state between these steps,
 * and onResume rebuilds the list from breaches.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.HttpAsyncRequest
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.Parser.CheckPawnedLimitParser
import apps.cloakedprivacy.com.Network.Parser.DataBreachSearchDomainParser
import apps.cloakedprivacy.com.Network.Parser.DataBreachSearchParser
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.databinding.FragmentIdentityProtectionBinding
import apps.cloakedprivacy.com.modelClasses.BreachDomainModelClass
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.util.ArrayList
import java.util.Objects

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import apps.cloakedprivacy.com.ui.adapters.BreachListAdapter

/**
 * Although named a fragment, this class extends BaseActivity. It uses the activity window, intent,
 * lifecycle checks and runOnUiThread, and it acts as the click listener for every clickable view
 * in initListners.
 */
class IdentityProtectionFragment : BaseActivity(), View.OnClickListener
{

    private lateinit var adapter: BreachListAdapter
    // The binding is built lazily on first access from the activity's layoutInflater. onCreate
    // touches it first, in setContentView, so every later use shares that one view tree.
    private val binding: FragmentIdentityProtectionBinding by lazy {
        FragmentIdentityProtectionBinding.inflate(layoutInflater)
    }
    private var isSetPawned = false
    // pawnedLimitListener sets exactly one of these three flags to true before it calls
    // breachApiCall, which tests them in name, email, domain order.
    var isEmail = false
    var isName = false
    var isDomain = false
    var totalLimit: Int = 0
    var searchLimit: Int = 0
    // searchTerm is set from the trimmed search box only when the quota check succeeds.
    // apiCallEmailBreaches reads it instead of its own parameter.
    var searchTerm = ""
    // Only showEmailBreach and setBreaches assign this list, so onResume can restore email results
    // but not name or domain results.
    private var breaches: List<BreachDomainModelClass> = mutableListOf()

    // Result codes 200 and 2 both mean the request succeeded
    private val claimDataBreachListener: AsyncTaskListener = AsyncTaskListener { result ->
        dismissProgressDialog()
        val code = result.code
        if (code != 200 && code != 2) {
            showToast(this, "An error occured")
        } else {
            showToast(this, "Your query is sent successfully")
        }
    }

    // This listener continues the search after getPawnedLimit. It runs only for a success code and
    // does nothing at all on any other code.
    private val pawnedLimitListener :AsyncTaskListener = AsyncTaskListener{
            result ->
        dismissProgressDialog()
        val code = result.code
        if (code == 200 || code == 2) {
            // The parsed boolean quota flag decides whether a search may start. If it is false,
            // the search stops with the quota-exceeded toast.
            if (CheckPawnedLimitParser.pawnedLimitModelCLass.message.data) {
                searchTerm = binding.searchView.text.toString().trim()
                hideKeyboard()
                // The check runs on the trimmed text, so an input of only spaces counts as empty
                // and shows the empty-input toast.
                if (!TextUtils.isEmpty(searchTerm)) {
                    if (CheckPawnedLimitParser.pawnedLimitModelCLass.message.data) {
                        // Decide the search type: email, domain (contains a dot) or name
                        if (isEmailValid(searchTerm)) {
                            Api.DATA_BREACH_EMAIL = searchTerm
                            isEmail = true
                            isDomain = false
                            isName = false
                            breachApiCall()
                        } else if (containsDot(searchTerm)) {
                            Api.DATA_BREACH_DOMAIN = searchTerm
                            isDomain = true
                            isEmail = false
                            isName = false
                            breachApiCall()
                        } else {
                            Api.DATA_BREACH_NAME = searchTerm
                            isName = true
                            isDomain = false
                            isEmail = false
                            breachApiCall()
                        }
                    } else if (UserPrefs.isPremiumMember(this)) {
                        showToast(this, resources.getString(R.string.daily_limit_crossed_5))
                    } else {
                        showToast(this, resources.getString(R.string.daily_limit_crossed))
                    }
                } else {
                    showToast(this, resources.getString(R.string.empty_editText_identity_protection))
                }
            } else {
                showToast(this, "Search quota has been exceeded. Please try again after 24 hours")
            }
        }
    }
    // The result views are made visible before the code is checked. On failure, hideView hides the
    // first four again, and llVictims stays gone in both cases.
    private val searchDataDomainBreachListener: AsyncTaskListener = AsyncTaskListener {
            result ->
        dismissProgressDialog()
        binding.cvNumberOfBreaches.visibility = View.VISIBLE
        binding.rvDataBreach.visibility = View.VISIBLE
        binding.cvInfo.visibility = View.VISIBLE
        binding.cvWhatShouldIdo.visibility = View.VISIBLE
        binding.llVictims.visibility = View.GONE
        val code = result.code
        if (code != 200 && code != 2) {
            hideView()
            // Showing a Dialog on an activity that is finishing or destroyed can fail with a
            // window token error, so the no-record dialog is skipped in that state.
            if (!isFinishing && !isDestroyed) {
                noRecordFoundDialog()
            }
        } else {
            changeSearchView()
            showAdapter(DataBreachSearchDomainParser.breachDomainModelClasses)
        }
    }

    private val searchDataBreachListener: AsyncTaskListener = AsyncTaskListener {
            result ->
        dismissProgressDialog()
        val code = result.code
        if (code != 200 && code != 2) {
            hideView()
            if (!isFinishing && !isDestroyed) {
                noRecordFoundDialog()
            }
        } else {
            showView()
            changeSearchView()
            // The name search returns a single parsed model, so it is wrapped in a one-element
            // list. The breach count shown is then 1.
            val list: MutableList<BreachDomainModelClass> = ArrayList()
            list.add(DataBreachSearchParser.dataBreachModelClass)
            binding.llVictims.visibility = View.GONE
            showAdapter(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The tooltip text joins the source label with both government URLs, with no separator
        // between them.
        val toolTipString =
            "" + getString(R.string.source_federal_trade_commission) + Constants.FTC_GOV_URL + Constants.IDENTITY_THEFT_GOV_URL
        val descriptionString =
            "" + getString(R.string.in_the_search_box_we_can_use_format_descriptions)


        setupToolTip(binding.toolTipIv2, toolTipString)
        setupToolTip(binding.toolTipIv, descriptionString)
        bindKeyEvent(binding.searchView)
        initListners()



        // When opened from the dashboard with stored breach data, the screen shows that saved
        // email result at once, without a network request.
        val isDashboardClicked = intent.getBooleanExtra("FromDashBoard", false)
        if (isDashboardClicked) {
            if (UserPrefs.getBreachData(this).isNotEmpty()) {
                showEmailBreach(UserPrefs.getBreachData(this))
            }
        }
    }

    fun containsDot(input: String): Boolean {
        return input.contains(".")
    }

    // Returning to the screen, for example from ToolsResourcesFragment, rebuilds the adapter from
    // breaches. Results shown only through showAdapter are not restored here.
    override fun onResume() {
        super.onResume()
        if (breaches.isNotEmpty()) {
            binding.rvDataBreach.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvDataBreach.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            adapter = BreachListAdapter(this, breaches.toMutableList())
            binding.rvDataBreach.adapter = adapter
        }
    }

    private fun apiCallClaimDataBreach() {
        showProgressDialog(this)
        Api.dataEmail(this, claimDataParams(), claimDataBreachListener)
    }

    // The progress dialog opened here is dismissed by the first line of the result listener,
    // whatever the result.
    private fun apiCallDataBreachSearchDomain() {
        showProgressDialog(this)
        Api.dataBreachSearchDomain(this, parametersDataBreach, searchDataDomainBreachListener)
    }

    private fun apiCallNameBreaches() {
        showProgressDialog(this)
        Api.dataBreachSearch(this, parametersDataBreach, searchDataBreachListener)
    }

    // The request is enqueued on OkHttp's own threads, so this returns at once. breachApiCall has
    // already shown the progress dialog, and EmailBreachCallback dismisses it.
    fun apiCallEmailBreaches(email: String) {
        // The URL is built from searchTerm, which pawnedLimitListener set just before this call.
        val breachUrl = Constants.BREACHED_ACCOUNT_URL + searchTerm + Constants.BREACHED_ACCOUNT_URL_LAST_PART
        val apiKey = getString(R.string.email_breach_key)

        // A new OkHttpClient is built on every search, and the API key goes in the hibp-api-key
        // header.
        val client = OkHttpClient.Builder().build()
        val request = Request.Builder()
            .url(HttpAsyncRequest.serverUrl(breachUrl))
            .addHeader("hibp-api-key", apiKey)
            .build()
        client.newCall(request).enqueue(EmailBreachCallback(this))
    }

    // Assigning the list does not refresh the RecyclerView. The new list appears at the next
    // onResume or showEmailBreach.
    fun setBreaches(breaches: List<BreachDomainModelClass>) {
        this.breaches = breaches
    }

    fun getBreaches(): List<BreachDomainModelClass> {
        return breaches
    }

    private val parametersDataBreach: JSONObject
        get() {
            return JSONObject()
        }

    // Every clickable view routes to the one onClick below, so adding a view here also needs a
    // matching branch there.
    private fun initListners() {
        val textWatcher = SearchTextWatcher()

        binding.searchView.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                binding.tvSearch.performClick()
                true
            } else {
                false
            }
        }
        binding.searchView.addTextChangedListener(textWatcher)
        binding.tvSearch.setOnClickListener(this)
        binding.cvInfo.setOnClickListener(this)
        binding.cvIdentityTheft.setOnClickListener(this)
        binding.cvFraudReport.setOnClickListener(this)
        binding.tvUrlHaveIpawned.setOnClickListener(this)
        binding.cvClaimDataBreach!!.setOnClickListener(this)
        binding.topBar!!.setOnClickListener(this)
    }

    // The user's stored email is sent under the key "string". If put throws, the exception is only
    // printed and a partly filled object is returned.
    private fun claimDataParams(): JSONObject {
        val params = JSONObject()
        try {
            params.put("user_id", UserPrefs.getUserId(this))
            params.put("string", UserPrefs.getEmail(this))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    // The request nests total_limit, consumed and the current time in milliseconds inside a "data"
    // object, beside the uuid, app key, user type and user id.
    private fun pawnedLimitParams(type: String, totalLimit: Int, consumed: Int): JSONObject {
        val params = JSONObject()
        val dataObject = JSONObject()


        try {

            params.put("uuid", Constants.UUId)
            params.put("app_key", Constants.UI123)
            params.put("user_type", type)
            params.put("user_id", UserPrefs.getUserId(this))
            dataObject.put("total_limit", totalLimit)
            dataObject.put("consumed", consumed)
            dataObject.put("timestamp", System.currentTimeMillis())
            params.put("data", dataObject)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    // The quota request carries the user id and the current time. pawnedLimitListener handles the
    // result and starts the actual breach search.
    fun getPawnedLimit() {
        isSetPawned = false
        Api.setCheckPawnedLimit(
            this,
            Utils.apiParamsPawnedLimti(UserPrefs.getUserId(this), System.currentTimeMillis()),
            pawnedLimitListener
        )
    }

    fun isEmailValid(email: String): Boolean {
        val emailRegex = "^\\w+([.-]?\\w+)*@\\w+([.-]?\\w+)*(\\.\\w{2,})+$"
        return email.matches(emailRegex.toRegex())
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                binding.tvSearch.id -> {
                    // A user who is not logged in gets a toast, and no quota request is sent.
                    if (UserPrefs.isLoggedInUser(this@IdentityProtectionFragment)) {
                        getPawnedLimit()
                    } else {
                        showToast(
                            this@IdentityProtectionFragment,
                            resources.getString(R.string.search_data_breaches)
                        )
                    }
                }

                binding.cvInfo.id -> AddActivityAndRemoveIntentTransitionWithoutFinish(
                    ToolsResourcesFragment::class.java
                )

                binding.cvIdentityTheft.id -> Utils.openUrlInChrome(
                    Constants.IDENTITY_THEFT_GOV_URL, this@IdentityProtectionFragment
                )

                binding.cvFraudReport.id -> Utils.openUrlInChrome(
                    Constants.FTC_REPORT_FRAUD_GOV_URL, this@IdentityProtectionFragment
                )

                binding.tvUrlHaveIpawned.id -> Utils.openUrlInChrome(
                    Constants.HAVE_I_BEEN_PWNED, this@IdentityProtectionFragment
                )

                binding.cvClaimDataBreach!!.id -> claimDataBreachDialog()
                // A click on topBar is consumed and does nothing.
                binding.topBar!!.id -> {}
            }
        }
    }

    // The caller must make rvDataBreach visible, because this method sets the other result views
    // but not the list. The breach count comes from the adapter's item count.
    private fun showAdapter(list: List<BreachDomainModelClass>) {
        binding.cvNumberOfBreaches.visibility = View.VISIBLE
        binding.cvInfo.visibility = View.VISIBLE
        binding.cvWhatShouldIdo.visibility = View.VISIBLE
        binding.laSearch.visibility = View.GONE

        binding.rvDataBreach.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val breachAdapter = BreachListAdapter(this@IdentityProtectionFragment, list)
        binding.rvDataBreach.adapter = breachAdapter
        setNumberOfBreachText(breachAdapter.items.size, binding.dataShowUp)
        UserPrefs.isPremiumMember(this)
    }

    private fun breachApiCall() {
        if (isName) {
            apiCallNameBreaches()
        } else if (isEmail) {
            showProgressDialog(this@IdentityProtectionFragment)
            apiCallEmailBreaches(searchTerm)
        } else if (isDomain) {
            apiCallDataBreachSearchDomain()
        } else {
            showToast(
                this@IdentityProtectionFragment, getString(R.string.please_enter_a_valid_text)
            )
        }

    }

    // The dialog reuses the two-button layout but hides the submit button and divider, leaving one
    // OK button. It cannot be cancelled by back or an outside touch, so OK is the only way to
    // close it.
    fun noRecordFoundDialog() {
        val dialog = Dialog(this@IdentityProtectionFragment)
        dialog.setContentView(R.layout.dialog_curved_corner)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The window background is made transparent, so only the layout's own drawn shape is
        // visible.
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()


        val tvDismissDialog = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvProceed = dialog.findViewById<TextView>(R.id.tvSubmit)
        val view = dialog.findViewById<View>(R.id.view1)

        tvProceed.visibility = View.GONE
        view.visibility = View.GONE
        tvTitle.text = resources.getString(R.string.no_record_found)
        tvDismissDialog.text = resources.getString(R.string.ok)

        tvDismissDialog.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun claimDataBreachDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_curved_corner)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val tvDismissDialog = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvProceed = dialog.findViewById<TextView>(R.id.tvSubmit)

        tvTitle.text = "Do you want to claim data breach?"
        tvDismissDialog.text = "Cancel"
        tvProceed.text = "Yes, Claim"

        tvDismissDialog.setOnClickListener {
            dialog.dismiss()
        }


        // The claim request starts before the dialog closes. Its progress dialog and result toast
        // are handled by apiCallClaimDataBreach and claimDataBreachDialog's listener.
        tvProceed.setOnClickListener {
            apiCallClaimDataBreach()
            dialog.dismiss()
        }
    }

    // Only the four result views are hidden. The search animation and victims section keep
    // whatever visibility they already had.
    fun hideView() {
        binding.cvNumberOfBreaches.visibility = View.GONE
        binding.rvDataBreach.visibility = View.GONE
        binding.cvInfo.visibility = View.GONE
        binding.cvWhatShouldIdo.visibility = View.GONE
    }

    // A TypeToken is needed because a plain List class loses its element type at runtime, and Gson
    // would then not build BreachDomainModelClass items. Malformed JSON makes Gson throw.
    fun parseResponse(responseBody: String): List<BreachDomainModelClass> {
        val type = object : TypeToken<List<BreachDomainModelClass>>() {}.type
        return Gson().fromJson(responseBody, type)
    }

    fun showEmailBreach(response: String) {
        binding.cvNumberOfBreaches.visibility = View.VISIBLE
        binding.cvInfo.visibility = View.VISIBLE
        binding.cvWhatShouldIdo.visibility = View.VISIBLE
        binding.laSearch.visibility = View.GONE
        binding.llVictims.visibility = View.GONE

        changeSearchView()
        showView()
        // The parsed list is stored in breaches, so onResume can rebuild the same list later.
        breaches = parseResponse(response)

        binding.rvDataBreach.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The breach count is the number of parsed entries. For example, a response array with 3
        // objects shows 3.
        setNumberOfBreachText(breaches.toMutableList().size, binding.dataShowUp)
        binding.rvDataBreach.layoutManager = (LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        adapter = BreachListAdapter(this, breaches.toMutableList())
        binding.rvDataBreach.adapter = adapter
    }

    private fun showView() {
        binding.cvNumberOfBreaches.visibility = View.VISIBLE
        binding.rvDataBreach.visibility = View.VISIBLE
        binding.cvInfo.visibility = View.VISIBLE
        binding.cvWhatShouldIdo.visibility = View.VISIBLE
    }

    // After a result is shown, the search button, heading and search card are recoloured.
    fun changeSearchView() {
        binding.tvSearch.setTextColor(resources.getColor(R.color.text_color))
        binding.tvHeadingText.setTextColor(resources.getColor(R.color.text_color))
        binding.cvSearchView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toggle_card_color))
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    // Clearing the search box hides the previous results.
    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Only clearing the box has an effect. Typing new text does not bring back the hidden
         * results.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                hideView()
            }
        }
    }
}

/**
 * OkHttp callback for the email breach search. It is called on a background thread, so the views
 * are updated on the activity's UI thread.
 */
class EmailBreachCallback(private val activity: IdentityProtectionFragment) : Callback {

    /**
     * A network failure is shown the same way as an empty result: the views are hidden and the
     * no-record dialog opens.
     */
    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread {
            activity.dismissProgressDialog()
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.hideView()
                activity.noRecordFoundDialog()
            }
        }
    }

    // Only a 200 carries a breach list; any other status means no record was found.
    override fun onResponse(call: Call, response: Response) {
        // string() reads the body on OkHttp's thread before the switch to the UI thread. It is
        // called for every status, and takeIf then drops it unless the code is 200. For example, a
        // 404 gives a null body and leads to the no-record dialog.
        val body = response.body?.string().takeIf { response.code == 200 }
        activity.runOnUiThread {
            // The progress dialog is dismissed before the lifecycle check, so the dismissal is
            // attempted even when the activity is finishing.
            activity.dismissProgressDialog()
            if (body != null) {
                activity.showEmailBreach(body)
            } else if (!activity.isFinishing && !activity.isDestroyed) {
                activity.hideView()
                activity.noRecordFoundDialog()
            }
        }
    }
}
