/*
 * Account screen for a VPN app: it shows sign-in state, premium plan and expiry, expandable menu
 * sections, a kill-switch toggle and the app version, and it runs logout and account deletion. The
 * fragment registers itself with MainActivity as the target for sign-in, delete, disconnect and
 * server-list callbacks. Those callbacks, and the logout and payment-plan responses, write session
 * and plan data into UserPrefs and then redraw the views from it. Logout either goes straight to
 * the server or, when the tunnel is up, stops the VPN first and sends the request from
 * onDisconnect. The islogin flag, shared by sign-in and onDisconnect, keeps a sign-in's own VPN
 * stop from being taken as a logout.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import apps.cloakedprivacy.com.MainActivity
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.Parser.GetPaymentParser
import apps.cloakedprivacy.com.Network.Parser.LoginUserParser
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.databinding.FragmentAccountBinding
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.interfaces.DeleteAccountInterface
import apps.cloakedprivacy.com.ui.interfaces.DisconnectApiInterface
import apps.cloakedprivacy.com.ui.interfaces.RemoveDeviceAndLoginAgain
import apps.cloakedprivacy.com.ui.interfaces.RemoveDeviceAndLoginInterface
import apps.cloakedprivacy.com.ui.interfaces.ServerListApiCallInterface

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseUser

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.coroutines.EmptyCoroutineContext

import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.runBlocking

class AccountFragment : Fragment(), View.OnClickListener, RemoveDeviceAndLoginInterface, DeleteAccountInterface,
    DisconnectApiInterface, RemoveDeviceAndLoginAgain, ServerListApiCallInterface {

    /**
     * Inflated on first use and kept by lazy for the life of the fragment instance, so
     * onCreateView returns the same root each time it is called.
     */
    private val binding by lazy { FragmentAccountBinding.inflate(layoutInflater) }

    /**
     * Each has-flag records which state the next tap on its menu header produces: false means the
     * next tap shows the section's rows, true means it hides them.
     */
    private var hasPrivatePolicy = false
    private var hasHelpSupport = false
    private var hasShareApp = false
    private var hasDeleteAccount = false
    /**
     * Set from the tunnel state just before a Google sign-in starts, and read and cleared in
     * onDisconnect.
     */
    private var islogin = false
    private var gso: GoogleSignInOptions? = null

    /**
     * Every clickable row and the kill-switch go to onClick, which dispatches on the view id.
     */
    private fun initClickListeners() {
        with(binding) {
            layoutPremium.setOnClickListener(this@AccountFragment)
            layoutLegal.setOnClickListener(this@AccountFragment)
            layoutSupport.setOnClickListener(this@AccountFragment)
            layoutApp.setOnClickListener(this@AccountFragment)
            layoutAccountManager.setOnClickListener(this@AccountFragment)
            layoutGoogleLogin.setOnClickListener(this@AccountFragment)
            layoutShareApp.setOnClickListener(this@AccountFragment)
            layoutHelpAndSupport.setOnClickListener(this@AccountFragment)
            layoutPrivacyPolicy.setOnClickListener(this@AccountFragment)
            layoutFaqs.setOnClickListener(this@AccountFragment)
            layoutDeleteAccount.setOnClickListener(this@AccountFragment)
            layoutSignout.setOnClickListener(this@AccountFragment)
            layoutTermsOfService.setOnClickListener(this@AccountFragment)
            btnToggleInternetSwitch.setOnClickListener(this@AccountFragment)
        }
    }

    /**
     * Hands this fragment to MainActivity as its callback target; the cast fails if the fragment
     * is hosted by any other activity.
     */
    private fun initInterfaces() {
        (requireActivity() as MainActivity).apply {
            setDeleteAccountInterface(this@AccountFragment)
            setRemoveDeviceAndLoginInterface(this@AccountFragment)
            setDisconnectApiInterface(this@AccountFragment)
            setRemoveDeviceAndLoginAgain(this@AccountFragment)
            setServerlistApiCall(this@AccountFragment)
        }
    }

    /**
     * Codes 200 and 2 both count as success and clear the local session. 400 shows an error. Any
     * other code only dismisses the progress dialog. Ignored once the fragment is detached.
     */
    private val logOutListner = AsyncTaskListener { result: TaskResult ->
        if (!isAdded) return@AsyncTaskListener
        (requireActivity() as MainActivity).dismissProgressDialog()
        when (result.code) {
            200, 2 -> signOut()
            400 -> {
                (requireActivity() as MainActivity).showToast(
                    requireActivity(),
                    resources.getString(R.string.error_text)
                )
            }

        }
    }

    /**
     * Handles the payment-plan response requested in onServerListListner. Codes 200 and 2 count as
     * success and also ask the activity to load the policy; any other code shows a generic error.
     */
    private val getPaymentListner = AsyncTaskListener { result: TaskResult ->
        if (isAdded) {
            (requireActivity() as MainActivity).dismissProgressDialog()
            if (result.code == 200 || result.code == 2) {
                (requireActivity() as MainActivity).getPolicyApi()

                // Active plan: breach quota 5, premium flag, plan name and formatted expiry are
                // saved, then the premium card is redrawn. Paid but inactive: toast about expiry
                // and quota 3. Anything else: quota 3 only.
                if (GetPaymentParser.getPaymentModelClass.message.payment.isIs_plan_active) {
                    UserPrefs.setBreachAPIQouta(requireActivity(), 5)
                    UserPrefs.isPremiumMemeber(requireActivity(), true)
                    UserPrefs.setPlanName(
                        requireActivity(),
                        GetPaymentParser.getPaymentModelClass.message.payment.plan
                    )
                    UserPrefs.setExpiry(
                        requireActivity(),
                        unixTimestampToDateString(GetPaymentParser.getPaymentModelClass.message.payment.expiry_date)
                    )
                    premimumViewUpdate()
                } else if (GetPaymentParser.getPaymentModelClass.message.payment.isIs_paid && !GetPaymentParser.getPaymentModelClass.message.payment.isIs_plan_active) {
                    (requireActivity() as MainActivity).showToast(
                        requireActivity(),
                        resources.getString(R.string.expired_subscription)
                    )
                    UserPrefs.setBreachAPIQouta(requireActivity(), 3)
                } else {
                    UserPrefs.setBreachAPIQouta(requireActivity(), 3)
                }
            } else {
                (requireActivity() as MainActivity).showToast(
                    requireActivity(),
                    resources.getString(R.string.error_text)
                )
            }
        }
    }


    /**
     * Request body for Api.logout: the device uuid, the app key constant and the stored user id. A
     * JSONException is only printed, and the object is returned with whatever keys were already
     * put.
     */
    private fun logOutParams(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("uuid", Constants.UUId)
            jsonObject.put("app_key", Constants.UI123)
            jsonObject.put("user_id", UserPrefs.getUserId(requireActivity()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        jsonObject.toString()
        return jsonObject
    }


    private fun navigateToAllPlanFragment() {
        findNavController().navigate(R.id.action_accountFragment_to_allPlanFragment)
    }

    private fun navigateToFAQsFragment() {
        findNavController().navigate(R.id.action_accountFragment_to_FAQsFragment)
    }

    /**
     * Shares one plain-text message: the promo text, a space, then the download label followed by
     * the store URL, through a chooser with no title.
     */
    private fun shareApp() {
        val storeUrl = getString(R.string.download_app) + Constants.STORE_URL

        val message = getString(R.string.protect_your_digital_life_with_cloakedprivacy_a_comprehensive_security_solution_for_network_protection_and_identity_theft_prevention) +
                " " + storeUrl

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                shareIntent,
                null
            )
        )
    }

    private fun sendMailForSupport() {
        sendmail()
    }

    /**
     * The flag names the current state, so the view is hidden when it is true and shown when it is
     * false; callers flip their flag right after.
     */
    private fun toggleVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Account-manager header: delete-account and sign-out rows are shown or hidden together.
     */
    private fun toggleDeleteAccountVisibility() {
        val layout = binding.layoutDeleteAccount
        val layout2 = binding.layoutSignout
        toggleVisibility(layout, hasDeleteAccount)
        toggleVisibility(layout2, hasDeleteAccount)
        hasDeleteAccount = !hasDeleteAccount
    }

    /**
     * Support header: help-and-support and FAQ rows are shown or hidden together.
     */
    private fun toggleHelpSupportVisibility() {
        val layout = binding.layoutHelpAndSupport
        val layout2 = binding.layoutFaqs
        toggleVisibility(layout, hasHelpSupport)
        toggleVisibility(layout2, hasHelpSupport)
        hasHelpSupport = !hasHelpSupport
    }

    private fun toggleShareAppVisibility() {
        val layout = binding.layoutShareApp
        toggleVisibility(layout, hasShareApp)
        hasShareApp = !hasShareApp
    }

    private fun togglePrivacyPolicyVisibility() {
        val layout = binding.layoutPrivacyPolicy
        toggleVisibility(layout, hasPrivatePolicy)
        hasPrivatePolicy = !hasPrivatePolicy
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * islogin is true while a sign-in started here with the tunnel up is in progress. A disconnect
     * that arrives then does not log out; it only clears the flag, so the next disconnect logs out
     * again. Ignored once the fragment has left the screen (a sign-in started on the plans screen
     * stops the tunnel too).
     */
    override fun onDisconnect(responseCode: Int) {
        if (!isAdded) return
        if (!islogin) {
            (requireActivity() as MainActivity).showProgressDialog(requireActivity())
            Api.logout(requireActivity(), logOutParams(), logOutListner)
        } else {
            islogin = false
        }

    }

    /**
     * Called after a sign-in that removed another device's session. Saves the Firebase user's name
     * and email, then copies plan and policy data from LoginUserParser.loginUser into UserPrefs.
     */
    override fun onRemoveDeviceAndLogin(user: FirebaseUser) {
        if (isAdded) {
            setLoginData(user)
            // Active plan sets premium, plan name and expiry and redraws the card; paid but
            // inactive only shows the expired toast; in neither case is the breach quota changed
            // here.
            if (LoginUserParser.loginUser.message.payment_plan.payment.isIs_plan_active) {
                UserPrefs.isPremiumMemeber(requireActivity(), true)
                UserPrefs.setPlanName(
                    requireActivity(),
                    LoginUserParser.loginUser.message.payment_plan.payment.plan
                )
                if (LoginUserParser.loginUser.message.payment_plan != null) {
                    UserPrefs.setExpiry(
                        requireActivity(),
                        unixTimestampToDateString(LoginUserParser.loginUser.message.payment_plan.payment.expiry_date.toLong())
                    )
                }
                premimumViewUpdate()
            } else if (LoginUserParser.loginUser.message.payment_plan.payment.isIs_paid && !LoginUserParser.loginUser.message.payment_plan.payment.isIs_plan_active) {
                (requireActivity() as MainActivity).showToast(
                    requireActivity(),
                    resources.getString(R.string.expired_subscription)
                )
            }

            val policyName = LoginUserParser.loginUser.message.policy_details

            // RESTRICT and STRICT are stored as they are; any other value, unknown ones included,
            // is stored as PERMISSIVE.
            when (policyName) {
                Constants.RESTRICT -> {
                    UserPrefs.setPolicy(requireActivity(), Constants.RESTRICT)
                }

                Constants.STRICT -> {
                    UserPrefs.setPolicy(requireActivity(), Constants.STRICT)
                }

                else -> {
                    UserPrefs.setPolicy(requireActivity(), Constants.PERMISSIVE)
                }
            }

            // Blocks the calling thread until the activity's billing setup finishes.
            runBlocking(EmptyCoroutineContext) {
                (requireActivity() as MainActivity).billingSetup()
            }
        }
    }

    /**
     * Deleting the account clears the local session the same way a successful logout does.
     */
    override fun onDeleteAccount() {
        signOut()
    }

    /**
     * Marks a sign-in as in progress before starting it while the tunnel is up (the sign-in stops
     * it), so that disconnect does not trigger logout.
     */
    override fun onRemoveDeviceAndLoginAgain() {
        if (isAdded) {
            islogin = UserPrefs.isTunnelActive(requireActivity())
            (requireActivity() as MainActivity).googleSingIn()
        }
    }

    /**
     * Clears the local session: the login flag, profile, plan, policy, user id and tunnel flag,
     * plus breach data, and sets the quota back to 3. It then resets the premium card to its
     * upgrade look and asks the activity to sign out of Google.
     */
    private fun signOut() {
        binding.cvGoogleLogin.visibility = View.VISIBLE
        binding.cvAccountManagement.visibility = View.GONE
        UserPrefs.setLoggedUser(requireActivity(), false)
        UserPrefs.setEmail(requireActivity(), "")
        UserPrefs.setName(requireActivity(), "")
        UserPrefs.setBreachAPIQouta(requireActivity(), 3)
        UserPrefs.isPremiumMemeber(requireActivity(), false)
        UserPrefs.setPlanName(requireActivity(), "")
        UserPrefs.setPolicy(requireActivity(), "")
        UserPrefs.setUserId(requireActivity(), "")
        UserPrefs.setIsTunnelActive(requireActivity(), false)
        UserPrefs.saveBreahData(requireActivity(), "")
        // The last email breach check time is kept in its own preferences file, and it is set back
        // to 0 there as well.
        requireActivity().getSharedPreferences("breach_check_prefs", Context.MODE_PRIVATE).edit()
            .putLong("last_email_breach_check", 0L).apply()

        binding.tvAccessAllOptions.text = resources.getString(R.string.access_all_options)
        binding.layoutPremium.setBackgroundResource(R.drawable.account_gradient)
        binding.tvUpgradeToPremium.text = resources.getString(R.string.upgrade_to_premium_now)
        binding.ivCrown.setImageResource(R.drawable.premium_icon)
        // Name and email are re-read after being cleared, so the labels show the cleared values.
        binding.username.text = UserPrefs.getName(requireActivity())
        binding.email.text = UserPrefs.getEmail(requireActivity())
        (requireActivity() as MainActivity).googleSignOut()
    }

    /**
     * The dialog and its confirm action are owned by MainActivity; the account is deleted from
     * there, and onDeleteAccount is called back afterwards.
     */
    private fun deleteAccount() {
        val msg1 = resources.getString(R.string.delete_account_msg)
        val msg2 = resources.getString(R.string.delete_account_msg2)
        val msg3 = resources.getString(R.string.delete_option)

        (requireActivity() as MainActivity).showDeleteAccountDialog(
            msg1,
            msg2,
            msg3,
            true,
            false
        )
    }


    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).visibleBottomNavigation()
    }

    /**
     * Switches the card from the sign-in prompt to account management and shows the user's name
     * and email, both read back from UserPrefs after being stored.
     */
    private fun setLoginData(user: FirebaseUser) {
        binding.cvGoogleLogin.visibility = View.GONE
        binding.cvAccountManagement.visibility = View.VISIBLE
        UserPrefs.setLoggedUser(requireActivity(), true)
        UserPrefs.setEmail(requireActivity(), user.email)
        UserPrefs.setName(requireActivity(), user.displayName)
        binding.username.visibility = View.VISIBLE
        binding.email.visibility = View.VISIBLE
        binding.username.text = UserPrefs.getName(requireActivity())
        binding.email.text = UserPrefs.getEmail(requireActivity())
    }

    /**
     * Same ordering as onRemoveDeviceAndLoginAgain: the flag must be set before sign-in starts,
     * because sign-in stops a running tunnel and that triggers onDisconnect.
     */
    private fun googleSignIn() {
        islogin = UserPrefs.isTunnelActive(requireActivity())
        (requireActivity() as MainActivity).googleSingIn()
    }


    /**
     * Support email with a fixed recipient and subject; setPackage limits it to one mail app
     * package, so the chooser lists only that app.
     */
    private fun sendmail() {
        val mail = Intent(Intent.ACTION_SEND)
        mail.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_cloakedprivacy_com)))
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.general_queries))
        mail.type = "text/html"
        mail.setPackage("com.google.android.gm")
        startActivity(Intent.createChooser(mail, getString(R.string.send_mail)))
    }


    /**
     * The server-list callback is used to refresh the payment plan; the response goes to
     * getPaymentListner.
     */
    override fun onServerListListner() {
        if (isAdded) {
            Api.getPaymentPlan(
                requireActivity(),
                Utils.getPaymentApiParams(requireActivity()),
                getPaymentListner
            )
        }
    }

    /**
     * Semi-annual and annual plans each get their own text, icon and background; any other plan
     * name keeps the current card look. The expiry line is set and shown in every case, for
     * example the expiry label followed by 03-15-2025.
     */
    private fun premimumViewUpdate() {
        if (UserPrefs.getPlanName(requireActivity()) == Constants.SEMI_ANNUALLAY) {
            binding.tvUpgradeToPremium.text = getString(R.string.secure_plan_is_active)
            binding.ivCrown.setImageResource(R.drawable.premium_secure)
            binding.layoutPremium.setBackgroundResource(R.drawable.secure_gradient)
        } else if (UserPrefs.getPlanName(requireActivity()) == Constants.ANNUALLAY) {
            binding.tvUpgradeToPremium.text = getString(R.string.platinum_plan_is_active)
            binding.ivCrown.setImageResource(R.drawable.ultimate_icon)
            binding.layoutPremium.setBackgroundResource(R.drawable.platinum_gradient)
        }
        binding.tvAccessAllOptions.text =
            getString(R.string.expiry_on) + UserPrefs.getExpiry(requireActivity())
        binding.tvAccessAllOptions.visibility = View.VISIBLE
    }

    /**
     * Date(Long) takes milliseconds, and formatting is in UTC as month-day-year: 0 gives
     * 01-01-1970, and 86400000 gives 01-02-1970.
     */
    private fun unixTimestampToDateString(unixTimestamp: Long): String {
        val date = Date(unixTimestamp)
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    private fun openPrivacyPolicyUrl() {
        Utils.openUrlInChrome(Constants.PRIVACY_POLICY_URL, requireActivity())
    }

    private fun openTermsOfServiceUrl() {
        Utils.openUrlInChrome(Constants.TERMS_CONDITIONS_URL, requireActivity())
    }

    /**
     * A NameNotFoundException is only printed, and the version label then keeps its layout text.
     */
    private fun bindVersionWithView() {
        try {
            val packageInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            )
            val versionName = packageInfo.versionName
            binding.tvVerson.text = getString(R.string.version) + versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Only a logged-in user switches the card to account management; otherwise the views keep
     * their layout defaults. A non-premium user gets the upgrade text with the access line shown.
     */
    private fun updateLoginView() {
        if (UserPrefs.isLoggedInUser(requireActivity())) {
            binding.username.text = UserPrefs.getName(requireActivity())
            binding.email.text = UserPrefs.getEmail(requireActivity())
            binding.username.visibility = View.VISIBLE
            binding.email.visibility = View.VISIBLE
            binding.cvAccountManagement.visibility = View.VISIBLE
            binding.cvGoogleLogin.visibility = View.GONE
        }
        if (UserPrefs.isPremiumMember(requireActivity())) {
            premimumViewUpdate()
        } else {
            binding.tvAccessAllOptions.visibility = View.VISIBLE
            binding.tvUpgradeToPremium.text =
                resources.getString(R.string.upgrade_to_premium_now)
        }
    }

    /**
     * The dialog can be closed with back but not by touching outside it; confirming dismisses it
     * before logout starts.
     */
    private fun signOutDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.sign_out_dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val cancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val ok = dialog.findViewById<TextView>(R.id.tvSubmit)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        ok.setOnClickListener {
            dialog.dismiss()
            loggingOut()
        }
    }

    /**
     * With the tunnel up, this only stops the VPN and shows progress; the logout request is then
     * sent by onDisconnect, since islogin is false. With no tunnel, logout is requested at once.
     */
    private fun loggingOut() {
        if (UserPrefs.isTunnelActive(requireActivity())) {
            if (UserPrefs.isTunnelActive(requireActivity())) {
                (requireActivity() as MainActivity).stopVpn()
                (requireActivity() as MainActivity).showProgressDialog(requireActivity())
            }
        } else {
            (requireActivity() as MainActivity).showProgressDialog(requireActivity())
            Api.logout(requireActivity(), logOutParams(), logOutListner)
        }
    }

    /**
     * The switch is set from the stored kill-switch value before any listener is attached, and the
     * views are drawn from UserPrefs before the activity callbacks are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnToggleInternetSwitch.isChecked =
            UserPrefs.isInternetKillSwitch(requireActivity())
        // Requests the email scope and the Gmail send scope on top of the default sign-in options.
        gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        ).requestScopes(
            Scope("email"),
            Scope("https://www.googleapis.com/auth/gmail.send")
        ).build()
        initClickListeners()
        updateLoginView()
        bindVersionWithView()
        initInterfaces()
    }

    /**
     * A null view does nothing, and an id not listed here is ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                binding.layoutPremium.id -> {
                    navigateToAllPlanFragment()
                }

                binding.layoutLegal.id -> {
                    togglePrivacyPolicyVisibility()
                }

                binding.layoutSupport.id -> {
                    toggleHelpSupportVisibility()
                }

                binding.layoutApp.id -> {
                    toggleShareAppVisibility()
                }

                binding.layoutAccountManager.id -> {
                    toggleDeleteAccountVisibility()
                }

                binding.layoutGoogleLogin.id -> {
                    googleSignIn()
                }

                binding.layoutPrivacyPolicy.id -> {
                    openPrivacyPolicyUrl()
                }

                binding.layoutHelpAndSupport.id -> {
                    sendMailForSupport()
                }

                binding.layoutShareApp.id -> {
                    shareApp()
                }

                binding.layoutFaqs.id -> {
                    navigateToFAQsFragment()
                }

                binding.layoutDeleteAccount.id -> {
                    deleteAccount()
                }

                binding.layoutSignout.id -> {
                    signOutDialog()
                }

                binding.btnToggleInternetSwitch.id -> {
                    internetState()
                }

                binding.layoutTermsOfService.id -> {
                    openTermsOfServiceUrl()
                }
            }
        }
    }

    /**
     * The stored kill-switch value is flipped and the switch is then set to the new value, so it
     * always matches UserPrefs rather than its own toggle.
     */
    private fun internetState() {
        if (UserPrefs.isInternetKillSwitch(requireActivity())) {
            UserPrefs.setInternetKillSwitch(requireActivity(), false)
            binding.btnToggleInternetSwitch.isChecked = false
        } else {
            UserPrefs.setInternetKillSwitch(requireActivity(), true)
            binding.btnToggleInternetSwitch.isChecked = true
        }
    }

    companion object {
        const val REQUEST_CODE_SIGN_IN = 123
    }

}
