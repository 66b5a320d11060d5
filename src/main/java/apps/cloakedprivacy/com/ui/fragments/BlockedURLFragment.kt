/*
 * Holds two bindings: the search screen shown at start and the detail screen swapped in after the
 * first answer. Both screens' search fields lead to search. It checks the text against the
 * platform's web-URL pattern, shows the spinner and posts the URL. The listener then dismisses the
 * spinner and either fills the detail screen or shows a toast. searchedUrl carries the last URL
 * sent, both to showResult and to the report screen through Constants.searchURL.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.databinding.BloackedUrlDetailActivityBinding
import apps.cloakedprivacy.com.databinding.FragmentBlockedURLBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants

import org.json.JSONObject

/**
 * Despite its name this is an activity. The user enters a URL and the server says whether it is
 * blocked; the answer replaces the search screen with the detail screen, which can search again
 * and report the URL through SuggestionFragment.
 */
class BlockedURLFragment : BaseActivity(), View.OnClickListener {

    private val binding by lazy { FragmentBlockedURLBinding.inflate(layoutInflater) }
    private val detailBinding by lazy { BloackedUrlDetailActivityBinding.inflate(layoutInflater) }
    /**
     * Set only once a URL passes validation, just before the request goes out.
     */
    private var searchedUrl = ""

    // The reply is {"message":{"success":true,"data":{"url":String,"is_blocked":Boolean,"category":String}}}.
    private val searchUrlListener = AsyncTaskListener { result ->
        dismissProgressDialog()
        // A missing level at any depth gives null data, which falls through to one of the toasts.
        val data = (result.data as? JSONObject)?.optJSONObject("message")?.optJSONObject("data")
        if ((result.code == 200 || result.code == 2) && data != null) {
            showResult(data.optBoolean("is_blocked"), data.optString("category"))
        } else if (result.code == 4) {
            // Code 4 gets its own unstable-connection message. Every other failure shares the
            // generic one.
            showToast(this, getString(R.string.the_internet_is_unstable))
        } else {
            showToast(this, getString(R.string.failure_response))
        }
    }

    override fun getLayoutId(): Int {
        // Zero tells BaseActivity.onCreate to skip setContentView, because this class sets its
        // view from the binding.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate. The search binding is the first screen shown.
        setContentView(binding.root)

        setupToolTip(binding.toolTipIv, getString(R.string.sites_blocked_by_cloakedprivacy))
        bindSearch(binding.searchView, binding.tvSearch)
        // The detail screen is wired now although it is not shown yet, so its search and report
        // work as soon as it is swapped in.
        bindSearch(detailBinding.searchView, detailBinding.tvSearch)
        detailBinding.layoutSuggestion.setOnClickListener(this)
    }

    private fun bindSearch(searchView: EditText, tvSearch: View) {
        searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Routes the keyboard action through the button's click, so both take the same
                // path through onClick.
                tvSearch.performClick()
                true
            } else {
                false
            }
        }
        tvSearch.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Both screens' search buttons carry the id tv_search, so the views are compared, not ids.
        when (v) {
            binding.tvSearch -> search(binding.searchView.text.toString().trim())
            detailBinding.tvSearch -> search(detailBinding.searchView.text.toString().trim())
            detailBinding.layoutSuggestion -> {
                // Stored before the new activity starts, so the value is in place when that screen
                // opens.
                Constants.searchURL = searchedUrl
                startActivity(Intent(this, SuggestionFragment::class.java))
            }
        }
    }

    private fun search(url: String) {
        // Rejects anything the platform web-URL pattern refuses, such as the text "not a url". The
        // toast is shown and no request is sent.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            showToast(this, getString(R.string.invalid_url))
            return
        }
        hideKeyboard()
        searchedUrl = url
        // The request body is the common fields from Utils.apiParams plus the url.
        val params = Utils.apiParams(this)
        params.put("url", url)
        // The spinner blocks input until the listener dismisses it, whatever the outcome.
        showProgressDialog(this)
        Api.searchUrl(this, params, searchUrlListener)
    }

    private fun showResult(isBlocked: Boolean, category: String) {
        // Swaps to the detail screen only once. On later answers the view is already attached, so
        // only its fields change.
        if (detailBinding.root.parent == null) {
            setContentView(detailBinding.root)
        }
        // Copies the URL into the detail search box so a further search starts from it.
        detailBinding.searchView.setText(searchedUrl)
        detailBinding.tvWebsiteName.text = searchedUrl
        detailBinding.tvBlockSiteName.text = searchedUrl
        detailBinding.tvBlockedWebCategory.text = category
        if (isBlocked) {
            detailBinding.shieldIcon.setImageResource(R.drawable.blocked_icon)
            detailBinding.tvUrlNotBlocked.text = getString(R.string.this_url_is_blocked)
            // The blocked-site section is shown for blocked URLs and hidden otherwise, so the
            // detail screen does not keep a previous result's section.
            detailBinding.llBlockedWebSiteData.visibility = View.VISIBLE
        } else {
            detailBinding.shieldIcon.setImageResource(R.drawable.unblocked_icon)
            detailBinding.tvUrlNotBlocked.text = getString(R.string.this_url_is_not_currently_being_blocked)
            detailBinding.llBlockedWebSiteData.visibility = View.GONE
        }
    }
}
