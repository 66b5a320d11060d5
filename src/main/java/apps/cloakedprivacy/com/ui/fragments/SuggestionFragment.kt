/*
 * Collects a feedback report about Constants.searchURL from a subject (at most 70 characters), an
 * experience text (at most 200) and five category buttons that can each be toggled. onCreate
 * inflates the view, routes six buttons to onClick through bindListners, and gives each text field
 * a length filter and a TextWatcher that updates its counter. Each category tap flips a Boolean
 * flag and swaps the button between white and gray backgrounds. On submit, checkFieldValidation
 * runs first, then getParameters turns the flags and field text into JSON for Api.getSuggestion,
 * and the fields and flags are reset; suggestionListener shows the success toast.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.databinding.FragmentSuggestionBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SuggestionFragment : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use of
     * binding reaches that same view tree.
     */
    private val binding by lazy { FragmentSuggestionBinding.inflate(layoutInflater) }
    /**
     * The five flags track which category buttons are selected: true goes with the gray
     * background. getParameters reads them, and a successful submit sets them all back to false.
     */
    var isBtnAdult: Boolean = false
    var isBtnSpam: Boolean = false
    var isBtnPhishing: Boolean = false
    var isBtnMalicious: Boolean = false
    var isBtnBlockSocialMedia: Boolean = false
    var charCountAll: Int = 0
    var charCountSubjecAll: Int = 0
    /**
     * Subject limit, used by the subject filter, its watcher and the counter label;
     * MAX_CHARS_DETAILS plays the same role for the experience field.
     */
    private val MAX_CHARS = 70
    private val MAX_CHARS_DETAILS = 200
    private var remainingCharsSubjec = 0

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bindKeyEventV2(binding.etExperience)
        bindKeyEventV2(binding.etSubject)


        bindListners()

        // This array replaces any filters already on the field. Because filter is overridden, the
        // superclass never truncates: returning null keeps the edit as typed and returning ""
        // drops all of it. With 68 characters present and a 5-character paste, 68 + 5 = 73 > 70,
        // so none of the paste is inserted.
        binding.etSubject.filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(MAX_CHARS) {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Measures the trimmed existing text, less the range being replaced, plus the whole
                // incoming source, so trailing spaces in the field are not counted. With "abc  "
                // already typed, a 67-char paste gives 3 + 67 = 70 and is kept.
                val current = dest?.toString()?.removeRange(dstart, dend)?.trim() ?: ""
                val incoming = source?.toString() ?: ""
                return if ((current + incoming).length <= MAX_CHARS) {
                    // Allow the change if it doesn't exceed MAX_CHARS characters
                    null
                } else {
                    // Disallow the change if the resulting text would exceed MAX_CHARS characters
                    ""
                }
            }
        })

        binding.etSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the trimmed length, so "  hi " reads 2/70.
                val inputText = s.toString().trim()
                val currentLength = inputText.length
                binding.tvTextCountSubject.text = "$currentLength/$MAX_CHARS"

                // Limiting input to MAX_CHARS characters
                if (currentLength > MAX_CHARS) {
                    // Keeps the first MAX_CHARS characters of the trimmed text, so spaces at
                    // either end are also removed. The setText call fires this watcher again, but
                    // the new length is at most MAX_CHARS, so there is no further cut. The cursor
                    // then moves to the end.
                    binding.etSubject.setText(inputText.substring(0, MAX_CHARS))
                    binding.etSubject.text?.let { binding.etSubject.setSelection(it.length) }
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // Follows the same rule as the subject filter, with a limit of 200: with 190 kept
        // characters, a 15-character paste gives 205 and is rejected whole, while a 10-character
        // paste gives exactly 200 and is kept.
        binding.etExperience.filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(MAX_CHARS_DETAILS) {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // The text outside the replaced range is trimmed, so spaces at either end of it do
                // not count toward the limit.
                val current = dest?.toString()?.removeRange(dstart, dend)?.trim() ?: ""
                val incoming = source?.toString() ?: ""
                return if ((current + incoming).length <= MAX_CHARS_DETAILS) {
                    // Allow the change if it doesn't exceed MAX_CHARS_DETAILS characters
                    null
                } else {
                    // Disallow the change if the resulting text would exceed MAX_CHARS_DETAILS characters
                    ""
                }
            }
        })

        binding.etExperience.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter uses the trimmed length, the same measure the filter uses, so the
                // label and the filter agree.
                val inputText = s.toString().trim()
                val currentLength = inputText.length
                binding.tvTextCount.text = "$currentLength/$MAX_CHARS_DETAILS"

                // Limiting input to MAX_CHARS_DETAILS characters
                if (currentLength > MAX_CHARS_DETAILS) {
                    // A trimmed text over 200 characters is cut to its first 200 and the cursor is
                    // moved to the end; the setText call fires this watcher again, but at 200 or
                    // fewer characters no second cut happens.
                    binding.etExperience.setText(inputText.substring(0, MAX_CHARS_DETAILS))
                    binding.etExperience.text?.let { binding.etExperience.setSelection(it.length) }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    // Rejects input that would leave the field blank
    class SpaceFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // The incoming slice is joined to the end of the existing text, whatever the replaced
            // range. Typing " " into an empty field gives " ", which trims to empty, so the
            // keystroke is dropped; typing " " after "a" gives "a ", so it is kept.
            val newText = dest.toString() + source.toString().substring(start, end)

            return if (newText.trim().isEmpty()) {
                ""
            } else {
                source
            }
        }
    }

    private fun bindListners() {
        // All six buttons share this activity as their listener, so onClick tells them apart by
        // view id.
        binding.tvSiteName.text = Constants.searchURL
        binding.btnAdults.setOnClickListener(this)
        binding.btnPhishing.setOnClickListener(this)
        binding.btnMalicious.setOnClickListener(this)
        binding.btnSpam.setOnClickListener(this)
        binding.btnBlockSocialMedia.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

    }


    /**
     * Checks subject first, then experience. Only the first failure is toasted and turned red. On
     * success it resets the colours before returning true.
     */
    private fun checkFieldValidation(): Boolean {
        // Blankness is tested on the trimmed text, so a subject of only spaces fails here and its
        // hint turns red.
        var subject = binding.etSubject.text.toString()
        var experience = binding.etExperience.text.toString()

        if (subject.trim().isEmpty()) {
            showToast(this, getString(R.string.please_enter_subject))
            binding.etSubject.setHintTextColor(ContextCompat.getColor(this, R.color.red))
            return false

        } else if (experience.trim().isEmpty()) {
            showToast(this, getString(R.string.tell_us_about_your_experience))
            binding.etExperience.setHintTextColor(ContextCompat.getColor(this, R.color.red))
            return false
        } else if (charCountAll > MAX_CHARS_DETAILS) {
            showToast(
                this, getString(R.string.description_should_not_be_exceed_from_100_characters)
            )
            binding.tvTextCount.setTextColor(ContextCompat.getColor(this, R.color.red))
            return false
        } else {
            // The dark_gray reset runs only when every check passes, so a red hint from an earlier
            // failed attempt stays until both fields are filled.
            binding.etExperience.setHintTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.etSubject.setHintTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.tvTextCount.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
        }
        return true


    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch. Each category toggles on its own,
        // so several can be selected at once; tapping Spam twice sets it true and then false, with
        // the background back to white.
        when (v?.id) {
            binding.btnAdults.id -> {
                if (isBtnAdult) {
                    binding.btnAdults.setBackgroundResource(R.drawable.button_border_background_white)
                    isBtnAdult = false
                } else {
                    binding.btnAdults.setBackgroundResource(R.drawable.button_border_background_gray)
                    isBtnAdult = true
                }
            }

            binding.btnMalicious.id -> {
                if (isBtnMalicious) {
                    binding.btnMalicious.setBackgroundResource(R.drawable.button_border_background_white)
                    isBtnMalicious = false
                } else {
                    binding.btnMalicious.setBackgroundResource(R.drawable.button_border_background_gray)
                    isBtnMalicious = true
                }
            }

            binding.btnSpam.id -> {
                if (isBtnSpam) {
                    binding.btnSpam.setBackgroundResource(R.drawable.button_border_background_white)
                    isBtnSpam = false
                } else {
                    binding.btnSpam.setBackgroundResource(R.drawable.button_border_background_gray)
                    isBtnSpam = true
                }
            }

            binding.btnPhishing.id -> {
                if (isBtnPhishing) {
                    binding.btnPhishing.setBackgroundResource(R.drawable.button_border_background_white)
                    isBtnPhishing = false
                } else {
                    binding.btnPhishing.setBackgroundResource(R.drawable.button_border_background_gray)
                    isBtnPhishing = true
                }
            }

            binding.btnBlockSocialMedia.id -> {
                if (isBtnBlockSocialMedia) {
                    binding.btnBlockSocialMedia.setBackgroundResource(R.drawable.button_border_background_white)
                    isBtnBlockSocialMedia = false
                } else {
                    binding.btnBlockSocialMedia.setBackgroundResource(R.drawable.button_border_background_gray)
                    isBtnBlockSocialMedia = true
                }
            }

            binding.btnSubmit.id -> {
                // The request, the clearing and the white reset happen only after validation
                // passes; the fields and flags are cleared once the request holds them.
                if (checkFieldValidation()) {
                    apiCallGetSuggestions()
                    binding.etSubject.text?.clear()
                    binding.etExperience.text?.clear()
                    isBtnAdult = false
                    isBtnSpam = false
                    isBtnPhishing = false
                    isBtnMalicious = false
                    isBtnBlockSocialMedia = false
                    binding.btnBlockSocialMedia.setBackgroundResource(R.drawable.button_border_background_white)
                    binding.btnSpam.setBackgroundResource(R.drawable.button_border_background_white)
                    binding.btnPhishing.setBackgroundResource(R.drawable.button_border_background_white)
                    binding.btnMalicious.setBackgroundResource(R.drawable.button_border_background_white)
                    binding.btnAdults.setBackgroundResource(R.drawable.button_border_background_white)
                }
            }

        }
    }

    private fun apiCallGetSuggestions() {
        // getParameters runs during this call and reads the flags and the field text at that
        // moment. Constants.UUId is passed in as the uuid and this activity is passed as the
        // context.
        Api.getSuggestion(this, getParameters(Constants.UUId), suggestionListener)
    }

    /**
     * A property that is set when the activity is constructed, so the listener exists before any
     * submit can start a request.
     */
    private var suggestionListener: AsyncTaskListener = AsyncTaskListener { result ->
        handleSuggestionResult(result)
    }

    private fun handleSuggestionResult(taskResult: TaskResult) {
        // Only codes 200 and 2 are handled. With either one, the progress dialog is dismissed,
        // both counters are set back to zero and the success toast is shown. Any other code
        // changes nothing here.
        if (taskResult.code == 200 || taskResult.code == 2) {
            dismissProgressDialog()
            binding.tvTextCountSubject.text = "0/$MAX_CHARS"
            binding.tvTextCount.text = "0/$MAX_CHARS_DETAILS"
            showToast(this, getString(R.string.your_feedback_is_submitted))
        }
    }

    /**
     * Builds the payload: {uuid, app_key, user_id, type:"general", data:{url, sources, subject, experience}}.
     */
    private fun getParameters(uuid: String): JSONObject {
        // jsonData is put into jsonBody before it is filled. org.json keeps a reference to the
        // object, not a copy, so the url, sources, subject and experience added later still appear
        // under "data".
        val jsonBody = JSONObject()
        val jsonData = JSONObject()
        val jsonSourcing = JSONArray()

        try {
            // Every selected source is sent, in this order: Adult, SocialMedia, Malicious,
            // Phishing, Spam. If nothing is selected, sources is [].
            if (isBtnAdult) {
                jsonSourcing.put("Adult")
            }
            if (isBtnBlockSocialMedia) {
                jsonSourcing.put("SocialMedia")
            }
            if (isBtnMalicious) {
                jsonSourcing.put("Malicious")
            }
            if (isBtnPhishing) {
                jsonSourcing.put("Phishing")
            }
            if (isBtnSpam) {
                jsonSourcing.put("Spam")
            }

            // The subject and experience are sent untrimmed, exactly as typed.
            jsonBody.put("uuid", uuid)
            jsonBody.put("app_key", Constants.UI123)
            jsonBody.put("user_id", UserPrefs.getUserId(this))
            jsonBody.put("type", "general")
            jsonBody.put("data", jsonData)
            jsonData.put("url", Constants.searchURL)
            jsonData.put("sources", jsonSourcing)
            jsonData.put("subject", binding.etSubject.text.toString())
            jsonData.put("experience", binding.etExperience.text.toString())
        } catch (e: JSONException) {
            // If a JSONException is thrown, the body is still returned with only the keys that
            // were put before the failure.
            e.printStackTrace()
        }

        return jsonBody
    }
}
