/*
 * Shows a consent screen with the terms text, a checkbox, agree and decline buttons and a privacy
 * policy link, and this activity acts as the click listener for all of them. onCreate sets the
 * layout and then calls initUI, which finds the views and registers the listeners; onClick reads
 * those lateinit fields, so initUI has to run first. Agree goes on only when the checkbox is
 * ticked: it saves acceptance in UserPrefs and moves on to SendEmailActivity, and otherwise it
 * shows a toast. Decline closes the screen, and the policy text opens the policy URL through
 * Utils.
 */
package apps.cloakedprivacy.com.ui.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.utils.Utils

class UserConsentActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in initUI; reading any of these fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var declineBtn: Button
    lateinit var agreeBtn: Button
    lateinit var userConsent_cb1: CheckBox
    lateinit var tvTextTerms: TextView
    lateinit var tvPrivacyPlicy: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_consent)
        initUI()
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    fun initUI() {
        declineBtn = findViewById(R.id.decline_btn)
        agreeBtn = findViewById(R.id.agree_btn)
        userConsent_cb1 = findViewById(R.id.userConsent_cb1)
        tvTextTerms = findViewById(R.id.tvTextTerms)
        tvPrivacyPlicy = findViewById(R.id.tvPrivacyPlicy)
        agreeBtn.setOnClickListener(this)
        agreeBtn.setOnClickListener(this)
        declineBtn.setOnClickListener(this)
        tvPrivacyPlicy.setOnClickListener(this)
        // The text is parsed as HTML, so each p block is shown as its own paragraph in the
        // TextView.
        tvTextTerms.text = Html.fromHtml("<p>NimbusGuard application is not collecting any kind of user data while using VPN. We are just collecting general data as mentioned in privacy policy (username, device type, udid, etc) .</p><p>Collected data is from registered corporate users who have signed an agreement to comply with the company\u2019s data usage policies. This data may be used by the admin users to ensure compliance with corporate policies.</p><p>Purpose is to provide them secure access to the company's resources behind the firewall. NimbusGuard doesn't share any kind of data with 3rd parties for any reason and is using VPN to connect to internal networks behind the firewall.</p><p>NimbusGuard is only intended for registered users of NimbusGuard. If you are not a registered NimbusGuard user, please uninstall the app.</p><p>Please do not access the application, If you do not agree with the terms of this privacy policy.  You can read the privacy policy for additional details.</p>")
    }

    /**
     * Chooses the action by matching the clicked view's id against each field; a click from any
     * other view has no effect.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v.id == agreeBtn.id) {
            if (userConsent_cb1.isChecked) {
                // The acceptance is stored before navigating, so it is already saved when the next
                // screen starts.
                UserPrefs.setTermsAndConditionStatus(this, true)
                AddActivityAndRemoveIntentTransition(SendEmailActivity::class.java)
            } else {
                showToast(this, resources.getString(R.string.error_text_terms_condotions))
            }
        } else if (v.id == declineBtn.id) {
            finish()
        } else if (v.id == tvPrivacyPlicy.id) {
            Utils.openUrlInChrome(Constants.PRIVACY_POLICY_URL, this)

        }


    }
}
