/*
 * Shows three mutually exclusive policy toggles (strict, restrictive, permissive) and the user's
 * plan status, and applies a policy change on the server. A toggle click stores the wanted policy
 * in `policy`; if it differs from the saved one, a confirmation dialog leads to Api.setPolicy. The
 * companion's handlePolicyResult then saves the policy to UserPrefs, redraws the toggles, tracks
 * the change in Mixpanel and stops the VPN when a tunnel is active. The fragment also registers
 * itself with MainActivity for disconnect and permission callbacks. A successful disconnect
 * triggers Api.connectServer, whose handler sets the WireGuard model and starts the VPN.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatToggleButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import apps.cloakedprivacy.com.MainActivity
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.Parser.ConfigureTunnelParser
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.WireGuard.Tunnel.StateChangesInterface
import apps.cloakedprivacy.com.databinding.FragmentAdvancedSettingBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.interfaces.DisconnectApiInterface
import apps.cloakedprivacy.com.ui.interfaces.PermissionInterface

import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONException
import org.json.JSONObject

class AdvancedSettingFragment : Fragment(), View.OnClickListener, DisconnectApiInterface, PermissionInterface {
    lateinit var mixpanel: MixpanelAPI
    /**
     * Policy picked by the most recent toggle click, and empty before any click. It must be set
     * before the dialog's Switch button runs, because policyParams sends it and handlePolicyResult
     * reads it to decide what to save.
     */
    var policy : String = ""
    /**
     * Inflated lazily on first access and then kept, so every onCreateView returns the same view
     * hierarchy for this fragment instance.
     */
    private val binding: FragmentAdvancedSettingBinding by lazy {
        FragmentAdvancedSettingBinding.inflate(layoutInflater)
    }


    /**
     * Both listeners pass the fragment into companion handlers, and those handlers check isAdded
     * before they touch the activity.
     */
    private val connectServerListner = AsyncTaskListener { result -> handleConnectResult(this, result) }
    private val policyListner = AsyncTaskListener { result -> handlePolicyResult(this, result) }
    // Tunnel state changes are ignored here
    private val stateChangeListener = StateChangesInterface { }

    /**
     * Dispatches on the clicked view's id and compares it against each bound view's id.
     */
    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                binding.layoutPremium.id->{
                    findNavController().navigate(R.id.action_advancedSettingFragment_to_allPlanFragment)
                }
                binding.btnToggleStrict.id->{
                    // Strict and restrictive are premium-only. For other users, the toggle is
                    // unchecked again and an upgrade toast is shown instead.
                    if(UserPrefs.isPremiumMember(requireActivity())) {
                        // The click's own check is undone at once, so a toggle only appears
                        // checked after a successful apply redraws the buttons from the saved
                        // policy.
                        binding.btnToggleStrict.isChecked=false
                        handleTogglePolicy(Constants.STRICT,R.string.policy_already)
                    }
                    else handleNonPremiumUser(R.string.upgrade_to_premium_for_features,binding.btnToggleStrict)
                }
                binding.btnToggleRestrictive.id->{
                    if(UserPrefs.isPremiumMember(requireActivity())) {
                        binding.btnToggleRestrictive.isChecked=false
                        handleTogglePolicy(Constants.RESTRICT,R.string.policy_already)
                    } else  handleNonPremiumUser(R.string.upgrade_to_premium_for_features,binding.btnToggleRestrictive)

                }
                // Permissive has no premium check, so any user can switch back to it.
                binding.btnTogglePermissive.id->{
                    policy=Constants.PERMISSIVE
                    binding.btnTogglePermissive.setChecked(false)

                    // Only a saved STRICT or RESTRICT opens the dialog. Any other saved value,
                    // including one never set, is treated as already permissive.
                    if(UserPrefs.getPolicy(requireActivity())==Constants.STRICT  || UserPrefs.getPolicy(requireActivity())==Constants.RESTRICT ) {
                        showChangePlanDialog()
                    } else {
                        (requireActivity() as MainActivity).showToast(requireActivity(),resources.getString(R.string.policy_already))
                    }
                }
            }
        }
    }

    /**
     * mixpanel is assigned here before any request can finish, because handlePolicyResult uses it
     * and it is lateinit. udpateViewByPolicy runs after initListners, so the saved policy
     * overrides the default permissive check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mixpanel = MixpanelAPI.getInstance(getActivity(), Constants.MIX_PANEL_KEY, true);
        initListners()
        updateViewByPlan()
        udpateViewByPolicy()
        (requireActivity() as MainActivity).setDisconnectApiInterface(this)
        (requireActivity() as MainActivity).permissionInterface=this
        return binding.root
    }

    /**
     * Codes 200 and 2 count as success here, as in both result handlers. On success a new connect
     * request starts.
     */
    override fun onDisconnect(responseCode: Int) {
        if(isAdded) {
            if ((responseCode == 200 || responseCode == 2)) {
                apiCallConnect()
            } else {
                (requireActivity() as MainActivity).showToast(requireActivity(), resources.getString(R.string.could_not_connect))
            }
        }
    }
    /**
     * When the permission is granted, the VPN is started through MainActivity with no arguments.
     */
    override fun onPermission(granted: Boolean) { if (granted) (requireActivity() as MainActivity).startVPN() }

    /**
     * Dismisses any progress dialog still shown from a request and shows the bottom navigation
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            (requireActivity() as BaseActivity).dismissProgressDialog()
            (requireActivity() as MainActivity).visibleBottomNavigation()
        }
    }

    private fun handleNonPremiumUser(upgradeMessageResId: Int, toggleButton: AppCompatToggleButton) {
        toggleButton.isChecked = false
        (requireActivity() as MainActivity).showToast(requireActivity(), resources.getString(upgradeMessageResId))
    }

    /**
     * Example: with RESTRICT saved, clicking Strict sets policy to STRICT, which differs, so the
     * dialog opens. Clicking Restrictive instead shows the "already" toast.
     */
    private fun handleTogglePolicy(policy: String, toastMessageResId: Int) {
        this.policy=policy
        if ( UserPrefs.getPolicy(requireActivity()) != policy ) {
            showChangePlanDialog()
        } else {
            (requireActivity() as MainActivity).showToast(requireActivity(), resources.getString(toastMessageResId))
        }
    }

    private fun initListners() {
        binding.layoutPremium.setOnClickListener(this)
        binding.btnToggleStrict.setOnClickListener(this)
        binding.btnToggleRestrictive.setOnClickListener(this)
        binding.btnTogglePermissive.setOnClickListener(this)
        // This is only the initial default, which udpateViewByPolicy replaces right afterwards.
        binding.btnTogglePermissive.setChecked(true)
    }

    /**
     * Builds the set-policy request body. user_type is always LOGIN and login_type is always
     * GOOGLE, whatever the login state. A JSONException is only printed, and the object built so
     * far is returned.
     */
    private fun policyParams(): JSONObject {
        val params = JSONObject()
        try {
            params.put("uuid", Constants.UUId)
            params.put("app_key", Constants.UI123)
            params.put("policy", policy)
            params.put("user_type", Constants.LOGIN)
            params.put("user_id", UserPrefs.getUserId(requireActivity()))
            params.put("login_type", Constants.GOOGLE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    /**
     * Leaves exactly one toggle checked, matching the saved policy, and makes that toggle
     * unclickable. The other two stay clickable. Any saved value other than RESTRICT or STRICT
     * falls to the permissive branch.
     */
    private fun udpateViewByPolicy() {
        if (UserPrefs.getPolicy(requireActivity()) == Constants.RESTRICT) {
            binding.btnToggleStrict.isChecked = false
            binding.btnTogglePermissive.isChecked = false
            binding.btnToggleRestrictive.isChecked = true
            binding.btnTogglePermissive.isClickable = true
            binding.btnToggleRestrictive.isClickable = false
            binding.btnToggleStrict.isClickable = true
        } else if (UserPrefs.getPolicy(requireActivity()) == Constants.STRICT) {
            binding.btnToggleRestrictive.isChecked = false
            binding.btnTogglePermissive.isChecked = false
            binding.btnToggleStrict.isChecked = true
            binding.btnToggleStrict.isClickable = false
            binding.btnTogglePermissive.isClickable = true
            binding.btnToggleRestrictive.isClickable = true
        } else {
            binding.btnToggleStrict.isChecked = false
            binding.btnToggleRestrictive.isChecked = false
            binding.btnTogglePermissive.isChecked = true
            binding.btnTogglePermissive.isClickable = false
            binding.btnToggleRestrictive.isClickable = true
            binding.btnToggleStrict.isClickable = true
        }
    }

    /**
     * Also shows cvPremium only when permissive is checked, otherwise hiding it while keeping its
     * space. handlePolicyResult calls udpateViewByPolicy afterwards, which sets checked and
     * clickable state again from the saved policy.
     */
    private fun updateToggleButtons(isRestrictiveChecked: Boolean, isStrictChecked: Boolean, isPermissiveChecked: Boolean) {
        binding.btnToggleRestrictive.isChecked = isRestrictiveChecked
        binding.btnToggleStrict.isChecked = isStrictChecked
        binding.btnTogglePermissive.isChecked = isPermissiveChecked
        if (isPermissiveChecked) {
            binding.cvPremium.visibility = View.VISIBLE
        } else {
            binding.cvPremium.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows progress first. handleConnectResult dismisses it when the response arrives.
     */
    private fun apiCallConnect() {
        (requireActivity() as MainActivity).showProgressDialog(requireActivity())
        Api.connectServer(requireActivity(),getParametersConnectSever(Constants.UUId), connectServerListner)
    }

    private fun apiApplyPolicy() {
        (requireActivity() as MainActivity).showProgressDialog(requireActivity())
        Api.setPolicy(requireActivity(), policyParams(), policyListner)
    }


    /**
     * For premium users, tvFeature is only rewritten for the SEMI_ANNUALLAY and ANNUALLAY plan
     * names. Any other name leaves the text it already had.
     */
    private fun updateViewByPlan() {
        if (UserPrefs.isPremiumMember(requireActivity())) {
            binding.tvGoPremium.visibility = View.INVISIBLE
            if (UserPrefs.getPlanName(requireActivity()) == Constants.SEMI_ANNUALLAY)  binding.tvFeature.text=getString(R.string.secure_plan_is_active)
            else if(UserPrefs.getPlanName(requireActivity()) == Constants.ANNUALLAY) binding.tvFeature.text=getString(R.string.platinum_plan_is_active)
            binding.linearlayoutUpgrade.visibility = View.GONE
        } else {
            binding.linearlayoutUpgrade.visibility = View.VISIBLE
            binding.tvGoPremium.visibility = View.VISIBLE
            binding.tvFeature.text=resources.getString(R.string.unlock_features)
        }
    }

    /**
     * userType starts as GUEST and becomes LOGIN only for a logged-in user. server_id comes from
     * DashboardFragment.currentServerId, and JSON errors are printed as in policyParams.
     */
    private fun getParametersConnectSever(uuid: String): JSONObject {
        var userType = Constants.GUEST
        if (UserPrefs.isLoggedInUser(requireActivity())) userType = Constants.LOGIN
        val param = JSONObject()
        try {
            param.put("uuid", uuid)
            param.put("app_key", Constants.UI123)
            param.put("server_id", DashboardFragment.currentServerId)
            param.put("user_type", userType)
            param.put("user_id", UserPrefs.getUserId(requireActivity()))
            param.put("login_type", Constants.GOOGLE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return param
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only the two buttons close
     * it. It reuses the delete_dialog layout with policy-switch texts.
     */
    fun showChangePlanDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.delete_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)
        tvTitle.text= getString(R.string.policy_change_will_disconnect_the_active_season_do_you_want_to_switch)
        tvSubmit.text="Switch"
        tvCancel.text=getString(R.string.don_t_switch)
        tvCancel.setOnClickListener { dismissPlanDialog(dialog,it) }
        tvSubmit.setOnClickListener { onSwitchPlanConfirmed(dialog,it) }
    }

    /**
     * The policy request is sent first, then the dialog is dismissed.
     */
    private fun onSwitchPlanConfirmed(dialog: Dialog, view: View) {
        apiApplyPolicy()
        dialog.dismiss()
    }

    private fun dismissPlanDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

     companion object {
        /**
         * Set to true when a successful policy change stops an active tunnel. Nothing in this
         * fragment resets it.
         */
        var isFromPolicy = false

        /**
         * Runs on the set-policy response. The progress dialog is dismissed for every code, and
         * the branch is then chosen by result.code.
         */
        private fun handlePolicyResult(fragment: AdvancedSettingFragment , result: TaskResult) {
            if( fragment.isAdded ) {
                (fragment.requireActivity() as MainActivity) .dismissProgressDialog()
                when (result.code) {
                    2, 200 -> {
                        val properties = JSONObject()
                        // Tracks the applied policy name and the current epoch milliseconds under
                        // the "Server Connection" event.
                        properties.put("Policy Name", fragment.policy)
                        properties.put("Time Stamp", System.currentTimeMillis())
                        fragment.mixpanel.track("Server Connection", properties);

                        // Any policy other than RESTRICT or STRICT, including an empty one, is
                        // saved as PERMISSIVE.
                        if (fragment.policy == Constants.RESTRICT) {
                            UserPrefs.setPolicy(fragment.requireActivity(), Constants.RESTRICT)
                            fragment.updateToggleButtons(true, false, false)
                        } else if (fragment.policy == Constants.STRICT) {
                            UserPrefs.setPolicy(fragment.requireActivity(), Constants.STRICT)
                            fragment.updateToggleButtons(false, true, false)
                        } else {
                            UserPrefs.setPolicy(fragment.requireActivity(), Constants.PERMISSIVE)
                            fragment.updateToggleButtons(false, false, true)
                        }

                        // The flag is set before stopVpn is called, so it is already true when the
                        // stop begins. With no active tunnel, only the saved policy and the UI
                        // change.
                        if (UserPrefs.isTunnelActive(fragment.requireActivity())) {
                            isFromPolicy = true
                            (fragment.requireActivity() as MainActivity).stopVpn()
                        }

                        fragment.udpateViewByPolicy()
                        (fragment.requireActivity() as MainActivity).showToast(fragment.requireActivity(), fragment.getString(R.string.poliy_applies))
                    }
                    // Code 1 retries the policy request
                    1 -> fragment.apiApplyPolicy()
                    // Code 4 shows the unstable-internet message, and every other unlisted code
                    // shows a generic failure toast.
                    4 -> (fragment.requireActivity() as BaseActivity).showToast(fragment.requireActivity(), fragment.getString(R.string.the_internet_is_unstable))
                    else -> (fragment.requireActivity() as BaseActivity).showToast(fragment.requireActivity(), fragment.getString(R.string.failure_response_2))
                }
            }
        }

        /**
         * Runs on the connect response. On success it calls setWireGuardModel with
         * ConfigureTunnelParser.configureTunnel.message before startVPN reads
         * Constants.wireguardTunnelModelObj, so the order of these two calls matters.
         */
        private fun handleConnectResult(fragment: AdvancedSettingFragment, result: TaskResult) {
            if( fragment.isAdded ) {
                (fragment.requireActivity() as MainActivity).dismissProgressDialog()
                when (result.code) {
                    200, 2 -> {
                        (fragment.requireActivity() as MainActivity).setWireGuardModel(ConfigureTunnelParser.configureTunnel.message)
                        (fragment.requireActivity() as MainActivity).startVPN(Constants.wireguardTunnelModelObj,fragment.stateChangeListener)
                    }
                    // Code 408 shows the free-quota message, and any other non-success code shows
                    // the not-connected toast.
                    408 -> (fragment.requireActivity() as MainActivity).showToast(fragment.requireActivity(), fragment.resources.getString(R.string.expire_free_quota))
                    else -> (fragment.requireActivity() as MainActivity).showToast(fragment.requireActivity(), fragment.resources.getString(R.string.not_connected_to_server))
                }
            }
        }
    }
}
