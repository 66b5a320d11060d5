/*
 * Each of the six checks is a row that expands on tap and has a button leading to a system
 * settings screen. Pressing the button marks the check done, sends all six flags to the server and
 * redraws. On creation the fragment fetches the stored statuses. It writes five into UserPrefs and
 * keeps Bluetooth in a field, then redraws from those sources. onResume redraws from the same
 * sources after the user returns. The compromised-password button opens the breach search instead
 * of settings, and three checks can play a bundled video in VideoActivity.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.databinding.FragmentSecurityRecommendationBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.VideoActivity

import org.json.JSONObject

/**
 * Six security checks. A check counts as done once the user has opened its settings screen; the
 * progress bar shows how many are done, and the statuses are kept in UserPrefs and on the server.
 */
class SecurityRecommendationFragment : Fragment(), View.OnClickListener {

    companion object {
        // Read by VideoActivity, so it is set before that activity starts.
        var uri: Uri? = null
    }

    private val binding by lazy { FragmentSecurityRecommendationBinding.inflate(layoutInflater) }
    // Bluetooth has no stored flag in UserPrefs, so its status comes from the server only.
    private var isBluetooth = false

    // The reply is {"message":{"success":true,"data":{<feature>:Boolean, ...}}}.
    private val getSecurityFeaturesListener = AsyncTaskListener { result ->
        if (!isAdded) return@AsyncTaskListener
        // The isAdded guard above matters because a late reply can arrive after detach, and
        // requireActivity then throws.
        val data = (result.data as? JSONObject)?.optJSONObject("message")?.optJSONObject("data")
        if ((result.code == 200 || result.code == 2) && data != null) {
            // Server values overwrite the local flags. optBoolean returns false for any key the
            // reply leaves out.
            isBluetooth = data.optBoolean("bluetooth")
            UserPrefs.setLocation(requireActivity(), data.optBoolean("location"))
            UserPrefs.setMicrophone(requireActivity(), data.optBoolean("microphone"))
            UserPrefs.setPasswordFaceID(requireActivity(), data.optBoolean("passcode_face_id"))
            UserPrefs.setVersionCheck(requireActivity(), data.optBoolean("software_version_check"))
            UserPrefs.setCompromisePassword(requireActivity(), data.optBoolean("compromise_password"))
            updateStatus()
        }
    }

    /**
     * The reply is ignored, because the local flags and labels were already updated before the
     * send.
     */
    private val setSecurityFeaturesListener = AsyncTaskListener { }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindListeners()
        // Only three checks have a video.
        binding.tvWatchVideoBluetooth.visibility = View.GONE
        binding.tvWatchVideoLocation.visibility = View.GONE
        binding.tvWatchVideoMicrophone.visibility = View.GONE
        // The fetch starts here. onResume then draws the local state first, and the listener
        // redraws when the reply arrives.
        Api.getSecurityFeaturesStatus(requireActivity(), Utils.apiParams(requireActivity()), getSecurityFeaturesListener)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws after the user returns from a settings screen or the breach search, because the
        // flag was set before leaving.
        updateStatus()
    }

    private fun bindListeners() {
        // Row headers toggle their details, and the other views open settings or videos. They all
        // share onClick, which matches them by view id.
        listOf(
            binding.rlBluetooth, binding.rlLocation, binding.rlMicrophone, binding.rlPasscodeFaceId,
            binding.rlSoftwareVersionCheck, binding.rlCompromisePassword,
            binding.tvSettingsBluetooth, binding.tvSettingsLocation, binding.tvSettingsMicrophone,
            binding.tvPasscodeFaceid, binding.tvSoftVersionCheck, binding.tvSettingCompromisePassword,
            binding.tvWatchVideoPasscodeFaceId, binding.tvWatchVideoSoftVersionCheck,
            binding.tvWatchVideoCompromisePassoword
        ).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.rlBluetooth.id -> toggle(binding.llBluetooth, binding.imgArrowBluetooth)
            binding.rlLocation.id -> toggle(binding.llLocation, binding.imgArrowLocation)
            binding.rlMicrophone.id -> toggle(binding.llMicrophone, binding.imgArrowMicrophone)
            binding.rlPasscodeFaceId.id -> toggle(binding.llPasscodeFaceId, binding.imgArrowPasscodeFaceId)
            binding.rlSoftwareVersionCheck.id -> toggle(binding.llSoftwareVersionCheck, binding.imgArrowSoftwareVersionCheck)
            binding.rlCompromisePassword.id -> toggle(binding.llCompromisePasswordDetail, binding.imgArrowDown)

            binding.tvSettingsBluetooth.id -> {
                // Bluetooth's flag lives only in this field. saveStatus inside openSettings is
                // what sends it to the server.
                isBluetooth = true
                openSettings(Settings.ACTION_BLUETOOTH_SETTINGS)
            }
            binding.tvSettingsLocation.id -> {
                // The check is marked done before leaving, so onResume shows it completed on
                // return.
                UserPrefs.setLocation(requireActivity(), true)
                openSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            }
            binding.tvSettingsMicrophone.id -> {
                UserPrefs.setMicrophone(requireActivity(), true)
                openSettings(Settings.ACTION_PRIVACY_SETTINGS)
            }
            binding.tvPasscodeFaceid.id -> {
                UserPrefs.setPasswordFaceID(requireActivity(), true)
                openSettings(Settings.ACTION_SECURITY_SETTINGS)
            }
            binding.tvSoftVersionCheck.id -> {
                UserPrefs.setVersionCheck(requireActivity(), true)
                openSettings(Settings.ACTION_DEVICE_INFO_SETTINGS)
            }
            // A compromised password is checked with the app's own breach search.
            binding.tvSettingCompromisePassword.id -> {
                UserPrefs.setCompromisePassword(requireActivity(), true)
                // Saved here directly, because this branch does not go through openSettings.
                saveStatus()
                (requireActivity() as BaseActivity).AddActivityAndRemoveIntentTransitionWithoutFinish(
                    IdentityProtectionFragment::class.java
                )
            }

            // The arguments are raw resource names and differ from the server keys. For example,
            // compromise_passwords here differs from the key compromise_password.
            binding.tvWatchVideoPasscodeFaceId.id -> playVideo("passcode_face_id")
            binding.tvWatchVideoSoftVersionCheck.id -> playVideo("software_version_check")
            binding.tvWatchVideoCompromisePassoword.id -> playVideo("compromise_passwords")
        }
    }

    private fun toggle(detail: LinearLayout, arrow: ImageView) {
        // Anything not VISIBLE, including INVISIBLE, counts as collapsed, so the tap expands it.
        val show = detail.visibility != View.VISIBLE
        detail.visibility = if (show) View.VISIBLE else View.GONE
        // The arrow is rotated 180 degrees while the row is expanded and back to 0 when it
        // collapses.
        arrow.rotation = if (show) 180f else 0f
    }

    private fun openSettings(action: String) {
        // Saves before launching, so the server gets the new flag even if the user never comes
        // back.
        saveStatus()
        startActivity(Intent(action))
    }

    private fun playVideo(rawName: String) {
        // Builds an android.resource URI in this package. For example, passcode_face_id resolves
        // to raw/passcode_face_id.
        uri = Uri.parse("android.resource://" + requireActivity().packageName + "/raw/" + rawName)
        startActivity(Intent(requireActivity(), VideoActivity::class.java))
    }

    private fun saveStatus() {
        // Redraws first, so the label and the progress change before the network call.
        updateStatus()
        val data = JSONObject()
        // The payload keys match those the fetch listener reads, so a saved status is read back
        // into the same flag.
        data.put("bluetooth", isBluetooth)
        data.put("location", UserPrefs.getLocation(requireActivity()))
        data.put("microphone", UserPrefs.getMicrophone(requireActivity()))
        data.put("passcode_face_id", UserPrefs.getPasswordFaceID(requireActivity()))
        data.put("software_version_check", UserPrefs.getVersionCheck(requireActivity()))
        data.put("compromise_password", UserPrefs.getCompromisePassword(requireActivity()))
        val params = Utils.apiParams(requireActivity())
        // The six flags go as one nested object under "data", alongside the common request fields.
        params.put("data", data)
        Api.setSecurityFeaturesStatus(requireActivity(), params, setSecurityFeaturesListener)
    }

    private fun updateStatus() {
        // The compromised-password row has no status label; it counts in the progress only.
        val checks: List<Pair<Boolean, TextView?>> = listOf(
            isBluetooth to binding.textViewBluetooth,
            UserPrefs.getLocation(requireActivity()) to binding.textViewLocation,
            UserPrefs.getMicrophone(requireActivity()) to binding.textViewMicrophone,
            UserPrefs.getPasswordFaceID(requireActivity()) to binding.textViewPasscodeFaceId,
            UserPrefs.getVersionCheck(requireActivity()) to binding.textViewSoftwareVersionCheck,
            UserPrefs.getCompromisePassword(requireActivity()) to null
        )
        // Every label gets the same text, and only its visibility marks whether the check is done.
        // The safe calls skip the null compromised-password entry.
        for ((done, status) in checks) {
            status?.text = getString(R.string.completed)
            status?.visibility = if (done) View.VISIBLE else View.GONE
        }
        val doneCount = checks.count { it.first }
        // A fraction from 0 to 1. With 4 of 6 checks done it is about 0.667.
        binding.progressBar.progress = doneCount / checks.size.toFloat()
        // Integer maths rounds down: 4 of 6 gives 400 / 6 = 66%. Multiplying before dividing stops
        // the result from becoming 0.
        binding.tvCenterText.text = "${doneCount * 100 / checks.size}%"
        // The animation appears only when all six are done. It is hidden again if a later server
        // reply clears one.
        if (doneCount == checks.size) {
            binding.congratsAnimation.visibility = View.VISIBLE
            binding.congratsAnimation.playAnimation()
        } else {
            binding.congratsAnimation.visibility = View.GONE
        }
    }
}
