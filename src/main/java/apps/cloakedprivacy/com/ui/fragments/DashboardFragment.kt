/*
 * Runs the VPN dashboard: it shows the server list, connects and disconnects the tunnel, shows the
 * free-tier countdown, and also checks the app version, the payment plan and email breaches while
 * auto-scrolling a row of fact cards. The server list lives in the shared getServerListParser
 * model and is rendered by setServersData. A premium tap on a list item records
 * serverPos/serverID, and the connect button then goes through connectButtonClicked,
 * handleVPNPermission and vpnConnection or connectPremiumVPN to callConnectApi.
 * onConnectServerResult starts the tunnel through MainActivity, and onPermission then reports the
 * outcome with clientConnected. Connection state is split between the companion fields
 * (isConnected, position, currentServerId), which every instance shares, and UserPrefs (tunnel
 * flag, saved server position, timers). initInterfaces must run before any activity callback can
 * reach this fragment, and the DNS callback that onResume registers is unregistered in onPause.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import apps.cloakedprivacy.com.MainActivity
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.HttpAsyncRequest
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.Parser.ConfigureTunnelParser
import apps.cloakedprivacy.com.Network.Parser.GetPaymentParser
import apps.cloakedprivacy.com.Network.Parser.GetVersionCheckParser
import apps.cloakedprivacy.com.Network.Parser.getServerListParser
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.WireGuard.Tunnel.StateChangesInterface
import apps.cloakedprivacy.com.databinding.FragmentDashboardBinding
import apps.cloakedprivacy.com.modelClasses.BreachDomainModelClass
import apps.cloakedprivacy.com.modelClasses.Server
import apps.cloakedprivacy.com.modelClasses.getServerlListModelClassV2
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.adapters.ServerListAdapter
import apps.cloakedprivacy.com.ui.interfaces.DisconnectApiInterface
import apps.cloakedprivacy.com.ui.interfaces.PermissionDialogInterface
import apps.cloakedprivacy.com.ui.interfaces.PermissionInterface
import apps.cloakedprivacy.com.ui.interfaces.ServerListApiCallInterface
import apps.cloakedprivacy.com.ui.interfaces.TimerCountDown

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class DashboardFragment : Fragment(), View.OnClickListener, TimerCountDown, DisconnectApiInterface,
    ServerListApiCallInterface, PermissionInterface, PermissionDialogInterface {
    /**
     * Private DNS host name from the last link-properties change that checkOSDNS observed. It
     * stays empty when the OS names no server, and showDNSDialog picks its title text from that.
     */
    private var DNSsettings: String = ""
    /**
     * True while the OS reports private DNS as active. vpnConnection and handleServerItemClick
     * then show the DNS dialog instead of connecting or selecting.
     */
    private var iSOSDNSsettings: Boolean = false
    /**
     * Kept so that onPause can unregister the exact callback instance that checkOSDNS registered,
     * then set it back to null.
     */
    private var dnsCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * A no-op state listener passed to startVPN in onConnectServerResult, so tunnel state changes
     * are not acted on here.
     */
    private val stateChangeListener: StateChangesInterface = StateChangesInterface { }
    /**
     * Each listener routes an async TaskResult to its handler. The ones that pass `this` go to
     * companion functions that take the fragment as an explicit parameter.
     */
    private var clientConnectedListner = AsyncTaskListener { result -> onClientConnectedResult(this, result) }
    private var connectServerListner = AsyncTaskListener { result -> onConnectServerResult(result) }
    private var getServerListner = AsyncTaskListener { result -> onServerListResult(result) }
    private var getPaymentListner = AsyncTaskListener { result -> onPaymentResult(this, result) }
    private var getVersionCheckListner = AsyncTaskListener { result -> onVersionCheckResult(result) }
    /**
     * Set in onViewCreated. Connect results arrive only after callConnectApi, which needs the
     * view, so the field is assigned by the time onConnectServerResult tracks with it.
     */
    private lateinit var mixpanel: MixpanelAPI
    private var _binding: FragmentDashboardBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding. Companion handlers that read
     * fragment.binding guard with isAdded first.
     */
    val binding get() = _binding!!
    private var clickCount = 0
    /**
     * Index of the card the auto-scroll last moved to, kept in the range 0 until cardCount by the
     * modulo in scrollRunnable.
     */
    private var currentIndex = 0
    /**
     * Once-per-session guard for the "00:00" handling. 0 means the end-of-session dialog or toast
     * has not been shown yet, and any tick other than "00:00" resets it to 0.
     */
    private var currentItem = 0
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructs
     * the fragment. All scroll posts and removals go through this one handler.
     */
    private val scrollHandler = Handler()
    private val scrollInterval = 3000L // 3 seconds per flip
    private val restartDelay = 5000L
    /**
     * Must not exceed the number of children in llHorizontal, because scrollRunnable reads
     * getChildAt(nextIndex) and uses its left edge directly.
     */
    private val cardCount = 8

    private var type: String = ""
    /**
     * Set by a list tap or by updateConnectedView. In handleVPNPermission, a premium connect is
     * refused with a toast while this is false.
     */
    private var serverSelected = false
    /**
     * True once a specific server has been chosen for the next connect. connectToVPN then skips
     * the random pick, and onDisconnect uses it to reconnect to the new server after a switch.
     */
    private var isServerSelected = false
    /**
     * Re-entrancy guard for handleServerItemClick. It is cleared in its finally block.
     */
    private var isHandlingClick = false
    private var isFirstCallFromServerSelection: Boolean = false
    private var serverListAdapter: ServerListAdapter? = null

    var count = 800

    /**
     * Enlarges the first occurrence of each listed substring to 1.2 times the size and skips
     * substrings that do not occur. For example, "94% ... 88%" with ["94%", "88%", "82%"] enlarges
     * the first two and ignores "82%".
     */
    private fun spannableText(text: String, spanValue: List<String>): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        for (span in spanValue) {
            val start = text.indexOf(span)
            if (start >= 0) {
                val end = start + span.length
                spannable.setSpan(
                    RelativeSizeSpan(1.2f), // 1.2x size
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    /**
     * Single-substring variant, which expects spanValue to occur in text. Unlike the list overload
     * it does not check for absence, so indexOf would give a start of -1 for setSpan.
     */
    private fun spannableText(text: String, spanValue: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        val start = text.indexOf(spanValue)
        val end = start + spanValue.length

        spannable.setSpan(
            RelativeSizeSpan(1.2f), // 1.2x size
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Moves one card forward and wraps around. With cardCount 8 and currentIndex 7, nextIndex is
     * (7 + 1) % 8 = 0, so the row scrolls back to the first card. It reposts itself every
     * scrollInterval until stopAutoScroll removes it.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            val nextIndex = (currentIndex + 1) % cardCount
            val targetCard = binding.llHorizontal.getChildAt(nextIndex)
            // Scrolls so that the target card's left edge lines up with the start of the scroll
            // view.
            binding.horizontalScroll.smoothScrollTo(targetCard.left, 0)
            currentIndex = nextIndex
            scrollHandler.postDelayed(this, scrollInterval)
        }
    }

    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL. startAutoScroll posts nothing while it is
     * set.
     */
    private var isUserInteracting = false

    /**
     * Pauses the auto-scroll while a finger is on the card row and restarts it one interval after
     * release. This runs on every onResume, and each call replaces the previous touch listener.
     */
    private fun setupCardTouchListeners() {
        binding.horizontalScroll.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserInteracting = true
                    stopAutoScroll()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isUserInteracting = false
                    startAutoScroll()
                }
            }
            // Returning false leaves the event unconsumed, so the HorizontalScrollView still
            // scrolls under the finger.
            false
        }
    }

    /**
     * The first flip comes one full interval (3000 ms) after the call, not immediately.
     */
    private fun startAutoScroll() {
        if (!isUserInteracting) {
            scrollHandler.postDelayed(scrollRunnable, scrollInterval)
        }
    }

    /**
     * Removes every pending post of scrollRunnable, which stops the self-reposting chain.
     */
    private fun stopAutoScroll() {
        scrollHandler.removeCallbacks(scrollRunnable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using view binding
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mixpanel = MixpanelAPI.getInstance(activity, Constants.MIX_PANEL_KEY, true)

        // Check if server list is available and set up servers accordingly
        if (getServerListParser.serverListModelClass.message != null) {
            setServersData(getServerListParser.serverListModelClass)
            // Check if VPN tunnel is active and update connected view or update view accordingly
            if (UserPrefs.isTunnelActive(
                    requireActivity()
                ) && !UserPrefs.isServiceStop(
                    requireActivity()
                )
            ) upDateTunnelConnectedView() else updateView()
        }

        // Check if the device is in dark mode and set appropriate images
        if (isDarkMode(requireActivity())) {
            binding.ivSheild.setImageResource(R.drawable.dark_shield)
            binding.ivConnect.setImageResource(R.drawable.dark_notconnected)
        }

        // Initialize listeners and perform API calls
        intitClickListner()
        initInterfaces()
        // The version check result arrives in onVersionCheckResult, and the server list in
        // onServerListResult.
        getVersion()
        apiCallGetServerList()
        organizeCardViewText()

        // Set up tooltip for displaying information
        (requireActivity() as MainActivity).setupToolTip(
            binding.toolTipIv,
            getString(R.string.free_tier_max_session_10_min_60_min_per_24_hours_paid_tier_unlimited)
        )
    }

    /**
     * Enlarges the figures inside each fact card's layout text. Every single-string call relies on
     * that substring being present in the text the layout provides.
     */
    private fun organizeCardViewText() {
        val cv3Spans = ArrayList<String>()
        cv3Spans.add("1,400%")
        cv3Spans.add("2018")
        val cv4Spans = ArrayList<String>()
        cv4Spans.add("30%")
        cv4Spans.add("30–39")
        val cv2Spans = ArrayList<String>()
        cv2Spans.add("94%")
        cv2Spans.add("88%")
        cv2Spans.add("82%")

        // Safe calls are used because these binding fields are nullable, which view binding
        // generates for views that some layout variants omit.
        binding.tvCv3?.text = spannableText(binding.tvCv3?.text.toString(), cv3Spans)
        binding.tvTopScams?.text = spannableText(binding.tvTopScams?.text.toString(), "34%")
        binding.tv4Cv4?.text = spannableText(binding.tv4Cv4?.text.toString(), cv4Spans)
        binding.tv5Cv5?.text = spannableText(binding.tv5Cv5?.text.toString(), "33,000")
        binding.tv2Cv2?.text = spannableText(binding.tv2Cv2?.text.toString(), cv2Spans)
        binding.tv6Cv6.text = spannableText(binding.tv6Cv6.text.toString(), "26M")
        binding.tv7Cv7.text = spannableText(binding.tv7Cv7.text.toString(), "55%")
        binding.tv8Cv8.text = spannableText(binding.tv8Cv8.text.toString(), "19%")
    }

    // Callback function triggered when server list is fetched
    override fun onServerListListner() {
        if (isAdded) {
            (requireActivity() as BaseActivity).dismissProgressDialog()

            // If the user is a premium member, call the API to fetch payment plans
            if (UserPrefs.isPremiumMember(requireActivity())) Api.getPaymentPlan(
                requireActivity(),
                Utils.getPaymentApiParams(requireActivity()),
                getPaymentListner
            )

            // Check if the VPN tunnel is active
            if (UserPrefs.isTunnelActive(requireActivity())) {
                // If VPN tunnel is active, set the selected server and update server details
                serverListAdapter?.setSelectedPosition(
                    UserPrefs.getServerPosition(
                        requireActivity()
                    )
                )

                // Check if the server list is available
                if (getServerListParser.serverListModelClass.message?.servers != null && serverListAdapter != null) {
                    // Set the server list data and update UI accordingly
                    setServersData(getServerListParser.serverListModelClass)
                    serverListAdapter?.notifyDataSetChanged()
                }

                // Update connected view to display connected VPN tunnel
                isConnected = true
                updateConnectedView()
            }

            // Check if the user is a premium member to determine the visibility of the server selection option
            if (UserPrefs.isPremiumMember(requireActivity())) binding.tvSelectServer?.visibility =
                VISIBLE else binding.tvSelectServer?.visibility = INVISIBLE

            // Make the connection option visible
            binding.tvTaptoConnect?.visibility = VISIBLE
        }
    }

    /**
     * Timer tick callback. It switches to the UI thread because ticks may arrive from another
     * thread. Each tick stores the time in Constants.currentTime and reapplies the connected view.
     */
    override fun onTimeUpdate(countTime: String) {
        activity?.runOnUiThread {
            if (!isSafeToUpdateUI()) return@runOnUiThread
            binding.tvTimer.text = countTime
            Constants.currentTime = countTime

            updateConnectedView()

            // Handle specific logic when the timer reaches zero
            if (!UserPrefs.isPremiumMember(activity)) {
                handleNonPremiumMemberLogic(countTime)
            }
        }
    }

    /**
     * Returns false when the fragment has no activity, is detached, or its activity is finishing.
     * In those cases the tick is dropped.
     */
    private fun isSafeToUpdateUI(): Boolean {
        val activity = activity ?: return false
        return !isDetached && !activity.isFinishing
    }

    /**
     * Handles the end of a free session. A sequence of "00:01", "00:00", "00:00" resets
     * currentItem to 0, shows the message on the first "00:00" (currentItem becomes 1), and skips
     * the second one.
     */
    private fun handleNonPremiumMemberLogic(countTime: String) {
        if (countTime == "00:00") {
            // Update the view and set the saved system current time to 0
            updateView()
            UserPrefs.saveSystemCurrentTime(activity, 0)
            if (UserPrefs.isInternetKillSwitch(activity)) {
                // The last tick and the countdown's end both send "00:00": currentItem shows each
                // session's end once, and the next session's ticks reset it.
                if (currentItem == 0) {
                    updateView()
                    (activity as MainActivity).showReconnectDialog()
                    currentItem++
                }
            } else {
                // The postfix ++ compares the old value and then increments, so the toast appears
                // only when currentItem was 0.
                if (currentItem++ == 0) (activity as MainActivity).showToast(
                    activity as MainActivity, resources.getString(
                        R.string.end_time_limit
                    )
                )
                // TimeService's countdown end stops the tunnel and reports the disconnect once; the
                // last tick may already read "00:00" while the tunnel is still up, so no stop here.
                binding.tvTaptoConnect?.text = resources.getString(R.string.tap_to_connect)
            }
        } else currentItem = 0
    }

    /**
     * Result of a disconnect. A code of 200 or 2 counts as success, 1001 triggers a reconnect
     * attempt, and any other code shows an error toast. On success, a pending server switch
     * (isServerSelected) is finished by connecting to the new companion position.
     */
    override fun onDisconnect(responseCode: Int) {
        if (isAdded) {
            binding.tvTaptoConnect?.text = resources.getString(R.string.tap_to_connect)

            // Update the visibility of the server selection option based on user membership
            if (UserPrefs.isPremiumMember(requireActivity())) binding.tvSelectServer?.visibility =
                VISIBLE else binding.tvSelectServer?.visibility = INVISIBLE

            // Handle response based on response code
            if (responseCode == 200 || responseCode == 2) {
                // If disconnected successfully, update the view and clear the selected server
                updateView()
                serverListAdapter?.setSelectedPosition(-1)
                // Redraws only the row at the companion position, which is the row that was
                // highlighted before the disconnect.
                serverListAdapter?.notifyItemChanged(position)

                // If a server is selected, set the server position and make a connect call
                if (isServerSelected) {
                    // The switch target was already stored in the companion position by connectVPN
                    // or connectPremiumVPN, and is saved here before the connect request reads it.
                    UserPrefs.setServerPosition(requireActivity(), position)
                    isServerSelected = false
                    callConnectApi()
                }
            } else if (responseCode == 1001) {
                // Retry the connection
                isConnected = false
                UserPrefs.setServiceStop(requireActivity(), false)
                binding.btnConnect.performClick()

            } else {
                // Server connection error, show error message
                (requireActivity() as MainActivity).showToast(
                    requireActivity(), resources.getString(R.string.could_not_connect)
                )
            }
        }
    }

    /**
     * Resume order: start the card scrolling, reconcile the saved tunnel state with the OS network
     * state, run the breach check, start watching private DNS, then rebuild the connect UI from
     * the tunnel flag.
     */
    override fun onResume() {
        super.onResume()
        // Set up card touch listener
        setupCardTouchListeners()
        startAutoScroll()

        // Check VPN tunnel status
        checkVpnTunnelStatus()

        // Check for email breaches
        checkAndCallEmailBreaches()

        // Hide certain views if user is a premium member
        if (UserPrefs.isPremiumMember(requireActivity())) {
            binding.cvPremium.visibility = GONE
            binding.imgCrown.visibility = GONE
        }

        // Show bottom navigation
        (requireActivity() as MainActivity).visibleBottomNavigation()

        // Watch the OS private DNS settings
        checkOSDNS()

        // Check if service is stopped
        if (UserPrefs.isServiceStop(requireActivity())) {
            UserPrefs.saveSystemCurrentTime(requireActivity(), 0)

            // Reset service stop flag
            UserPrefs.setServiceStop(requireActivity(), false)

            // Update UI
            updateView()
            (requireActivity() as MainActivity).dismissProgressDialog()
            (requireActivity() as MainActivity).showReconnectDialog()
        }

        // Update connection status text if tunnel is active
        if (UserPrefs.isTunnelActive(requireActivity())) {
            binding.tvTaptoConnect?.text = getString(R.string.tap_to_disconnect)
            binding.tvSelectServer?.visibility = View.INVISIBLE
            isConnected = true
            serverSelected = true
        }

        // Show the connect option if server list is available and the tunnel is not active
        if (getServerListParser.serverListModelClass.message != null
            && !UserPrefs.isTunnelActive(requireActivity())
        ) {
            binding.tvTaptoConnect?.visibility = VISIBLE
        }

        // Reset server list adapter and UI if tunnel is not active
        if (!UserPrefs.isTunnelActive(requireActivity())) {
            if (getServerListParser.serverListModelClass.message != null) {
                serverListAdapter?.setSelectedPosition(-1)
                serverListAdapter?.notifyDataSetChanged()
            }
            binding.tvTaptoConnect?.text = getString(R.string.tap_to_connect)
            if (UserPrefs.isPremiumMember(requireActivity())) binding.tvSelectServer?.visibility =
                View.VISIBLE else binding.tvSelectServer?.visibility = View.INVISIBLE
            updateView()
        }

        // Navigate to AllPlanFragment if coming from Identity Protection Fragment
        if (Constants.isFromIdentityProtection) {
            Constants.isFromIdentityProtection = false
            findNavController().navigate(
                R.id.allPlanFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, true).build()
            )
        }
    }

    /**
     * Calls the breach API at most once every 604800000 ms (7 × 24 × 60 × 60 × 1000, one week) for
     * logged-in users. The timestamp is saved when the request is sent, so a failed request also
     * waits a week. Otherwise the cached result, or a default text if there is none, is shown.
     */
    private fun checkAndCallEmailBreaches() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("breach_check_prefs", Context.MODE_PRIVATE)
        val lastBreachCheckTime = sharedPreferences.getLong("last_email_breach_check", 0)
        val currentTime = System.currentTimeMillis()
        // Check at most once a week
        if (UserPrefs.isLoggedInUser(requireActivity()) && (currentTime - lastBreachCheckTime >= 604800000L || lastBreachCheckTime == 0L)) {
            val email = UserPrefs.getEmail(requireActivity())
            apiCallEmailBreaches(email)
            sharedPreferences.edit().putLong("last_email_breach_check", currentTime).apply()
        } else {
            if (UserPrefs.getBreachData(requireActivity()).isEmpty()) {
                binding.tvBreachesNumber.setText("14 Billion accounts have been pawned")
            } else {
                val responseBody = UserPrefs.getBreachData(requireActivity())
                // The cached body is a JSON array. Its element count is the breach number shown on
                // the card.
                val breachList = parseResponse(responseBody)
                (requireActivity() as MainActivity).setNumberOfBreachText(
                    breachList.toMutableList().size, binding.tvBreachesNumber
                )
            }
        }
    }

    /**
     * Dispatches by view id. All the source links open the same Constants.CONSUMER_FTC page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnConnect.id -> {
                connectButtonClicked()
            }

            binding.layoutPremium.id -> {
                findNavController().navigate(R.id.action_dashboardFragment_to_allPlanFragment)
            }

            binding.tvSource1.id -> {
                Utils.openUrlInChrome(Constants.CONSUMER_FTC, requireActivity())
            }

            binding.tvSource2.id -> {
                Utils.openUrlInChrome(Constants.CONSUMER_FTC, requireActivity())
            }

            binding.tvSource3.id -> {
                Utils.openUrlInChrome(Constants.CONSUMER_FTC, requireActivity())
            }

            binding.tvSource4.id -> {
                Utils.openUrlInChrome(Constants.CONSUMER_FTC, requireActivity())
            }
            binding.tvSource6.id -> {
                Utils.openUrlInChrome(Constants.CONSUMER_FTC, requireActivity())
            }
            binding.tvSource7.id -> {
                Utils.openUrlInChrome(Constants.CONSUMER_FTC, requireActivity())
            }
            binding.tvSource8.id -> {
                Utils.openUrlInChrome(Constants.CONSUMER_FTC, requireActivity())
            }

        }
    }

    /**
     * Does nothing until a server list has loaded. If the list has no servers, it fetches again
     * and shows a toast. Otherwise the in-app VPN permission dialog comes first, and
     * onPermissionDialog continues from there.
     */
    private fun connectButtonClicked() {
        if (getServerListParser.serverListModelClass.message != null) {
            if (getServerListParser.serverListModelClass.message?.servers != null) {
                if (!UserPrefs.isVPNPermission(requireActivity())) {
                    (requireActivity() as BaseActivity).initiatePermissionDialog()
                } else handleVPNPermission()
            } else {
                (requireActivity() as MainActivity).apiCallGetServerList()
                (requireActivity() as BaseActivity).showToast(
                    requireActivity(),
                    getString(R.string.the_internet_is_unstable)
                )
            }
        }
    }

    /**
     * Free users are asked about notification permission only while the tunnel is down, and
     * otherwise toggle through vpnConnection. Premium users connect to the serverPos/serverID
     * recorded by their last list tap, and without such a tap they get a toast.
     */
    private fun handleVPNPermission() {
        if (!UserPrefs.isPremiumMember(requireActivity())) {
            if (!UserPrefs.getNotificationPermission(requireActivity()) && !UserPrefs.isTunnelActive(
                    requireActivity()
                )
            ) {
                showSettingDialog()
            } else vpnConnection()
        } else if (serverSelected) {
            connectPremiumVPN(serverPos, serverID)
        } else {
            (requireActivity() as BaseActivity).showToast(
                requireActivity(), getString(R.string.please_select_a_server_to_connect)
            )
        }
    }

    /**
     * Runs when the OS shows no VPN transport but the saved flag still says the tunnel is active,
     * and clears that saved state. Premium users stop the timer, and free users report the
     * disconnect.
     */
    private fun handleVpnInactive() {
        if (UserPrefs.isTunnelActive(requireActivity())) {
            // VPN tunnel is marked active, clear the saved tunnel state and stop the VPN
            clearTunnelState()
            if (UserPrefs.isPremiumMember(requireActivity())) {
                // Premium users: stop the timer
                (requireActivity() as MainActivity).stopTimer()
            } else {
                // Free users: report the disconnect to the server
                disconnectApiCall()
            }
        }
    }

    /**
     * Zeroes both saved times and the saved IP before stopping the VPN. Exceptions from stopVpn
     * are caught, so this cleanup never throws from here.
     */
    private fun clearTunnelState() {
        UserPrefs.setCurrentTime(requireActivity(), 0)
        UserPrefs.saveSystemCurrentTime(requireActivity(), 0)
        UserPrefs.saveServerIpAddress(requireActivity(), "")
        try {
            (requireActivity() as MainActivity).stopVpn()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null active network (no connectivity) counts the same as an active network without a VPN
     * transport. Both lead to handleVpnInactive.
     */
    private fun checkVpnTunnelStatus() {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork

        if (network != null) {
            if (isVpnActive(connectivityManager, network)) {
                getIPAddress()
            } else {
                handleVpnInactive()
            }
        } else {
            handleVpnInactive()
        }
    }

    /**
     * Checks only the current default network, and treats null capabilities as no VPN.
     */
    private fun isVpnActive(cm: ConnectivityManager, activeNetwork: Network): Boolean {
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    // Returns the first address that is neither loopback nor link-local
    private fun getIPAddress(): String? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val inetAddresses = networkInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val address = inetAddresses.nextElement()
                    if (!address.isLoopbackAddress && !address.isLinkLocalAddress) {
                        return address.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Server switch chosen in the change-server dialog. The target is recorded in prefs and the
     * companion fields. If a tunnel is up, it is stopped and onDisconnect makes the new
     * connection; otherwise the connect request goes out immediately.
     */
    private fun connectVPN(position: Int, serverId: Int) {
        val selectedServer = getServerListParser.serverListModelClass.message?.servers?.get(position)
        val isServerAvailable = selectedServer?.isActive == true
        if (isServerAvailable) {
            UserPrefs.saveServerIpAddress(requireActivity(), getServerListParser.serverListModelClass.message?.servers?.get(position)?.serverIp ?: "")
            isServerSelected = true
            Companion.position = position
            Companion.currentServerId = serverId
            UserPrefs.setServerPosition(requireActivity(), Companion.position)

            if (UserPrefs.isTunnelActive(requireActivity())) {
                try { (requireActivity() as MainActivity).stopVpn() } catch (e: Exception) { e.printStackTrace() }
                (requireActivity() as MainActivity).stopTimer()
            } else {
                callConnectApi()
            }
        } else {
            (requireActivity() as MainActivity).showToast(
                requireActivity(),
                getString(R.string.server_is_offline_please_try_again_later)
            )
        }
    }

    /**
     * Free-user connect. Unless a server was chosen, it picks a random active index. For servers
     * [inactive, active, active], position becomes 1 or 2. An index outside the list falls back to
     * server id 2 and saves no IP.
     */
    private fun connectToVPN() {
        if (!isServerSelected) position = getRandomServerPosition()
        currentServerId =
            getServerListParser.serverListModelClass.message?.servers?.getOrNull(position)?.serverId ?: 2

        getServerListParser.serverListModelClass.message?.servers?.getOrNull(position)?.serverIp?.let {
            UserPrefs.saveServerIpAddress(
                requireActivity(), it
            )
        }
        UserPrefs.setServerPosition(requireActivity(), position)
        callConnectApi()
    }

    /**
     * Disconnect toggle for free users: zeroes both saved times, then stops the VPN.
     */
    private fun disconnectVPN() {
        if (!isAdded) return

        UserPrefs.setCurrentTime(requireActivity(), 0)
        UserPrefs.saveSystemCurrentTime(requireActivity(), 0)
        try {
            (requireActivity() as MainActivity).stopVpn()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // stopVpn reports the disconnect to the server once the tunnel is down.
        if (UserPrefs.isPremiumMember(requireActivity())) {
            (requireActivity() as MainActivity).stopTimer()
        }
    }

    /**
     * Premium toggle driven by the companion isConnected. When disconnected, it connects to the
     * given server if that server is active; an index outside the list reads as offline through
     * getOrNull. When connected, it disconnects.
     */
    private fun connectPremiumVPN(position: Int, serverId: Int) {
        if (!isAdded) return

        if (!isConnected) {
            val selectedServer = getServerListParser.serverListModelClass?.message?.servers?.getOrNull(position)
            if (selectedServer?.isActive == true) {
                UserPrefs.saveServerIpAddress(requireActivity(), selectedServer.serverIp ?: "")
                isServerSelected = true
                Companion.position = position
                Companion.currentServerId = serverId

                UserPrefs.setServerPosition(requireActivity(), Companion.position)

                if (UserPrefs.isTunnelActive(requireActivity())) {
                    try {
                        (requireActivity() as MainActivity).stopVpn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (requireActivity() as MainActivity).stopTimer()
                } else {
                    callConnectApi()
                }
            } else {
                showToast(getString(R.string.server_is_offline_please_try_again_later))
            }
        } else {
            // serverSelected is cleared only if stopVpn returns normally, which forces a fresh
            // server tap before the next premium connect.
            UserPrefs.setCurrentTime(requireActivity(), 0)
            UserPrefs.saveSystemCurrentTime(requireActivity(), 0)

            try {
                (requireActivity() as MainActivity).stopVpn()
                serverSelected = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (UserPrefs.isPremiumMember(requireActivity())) {
                (requireActivity() as MainActivity).stopTimer()
            } else {
                // Launched in the view lifecycle scope, so the call is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    (requireActivity() as MainActivity).apiCallDisconnect()
                }
            }
        }
    }

    /**
     * Reports a disconnect through the activity, scoped to the view lifecycle like the call above.
     */
    private fun disconnectApiCall() {
        viewLifecycleOwner.lifecycleScope.launch {
            (requireActivity() as MainActivity).apiCallDisconnect()
        }
    }

    /**
     * Shows the progress dialog that onConnectServerResult dismisses. The request carries
     * currentServerId, so callers set it before calling.
     */
    private fun callConnectApi() {
        (requireActivity() as MainActivity).showProgressDialog(requireActivity())
        (requireActivity() as MainActivity).newConnection(true)
        Api.connectServer(requireActivity(), getParametersConnectSever(Constants.UUId), connectServerListner)
    }

    /**
     * The response arrives through getServerListner into onServerListResult.
     */
    fun apiCallGetServerList() {
        Api.getServerList(requireActivity(), getServerListParameters(Constants.UUId), getServerListner)
    }

    /**
     * Builds the breach URL with the email between two constant parts and sends the API key header
     * from a string resource. OkHttp runs EmailBreachesCallback on its own background thread, and
     * a new client is built for each call.
     */
    fun apiCallEmailBreaches(email: String) {
        val client = OkHttpClient.Builder().build()
        val breachUrl =
            Constants.BREACHED_ACCOUNT_URL + email + Constants.BREACHED_ACCOUNT_URL_LAST_PART
        val apiKey = getString(R.string.email_breach_key)
        val request = Request.Builder().url(HttpAsyncRequest.serverUrl(breachUrl)).addHeader("hibp-api-key", apiKey).build()
        client.newCall(request).enqueue(EmailBreachesCallback(this))
    }

    /**
     * Makes this fragment the activity's receiver for timer ticks, disconnect results, both
     * permission callbacks and server-list refreshes. Without this, those events never reach the
     * handlers here.
     */
    private fun initInterfaces() {
        (requireActivity() as MainActivity).setCountDownTimerObj(this)
        (requireActivity() as MainActivity).setDisconnectApiInterface(this)
        (requireActivity() as BaseActivity).permissionInterface = this
        (requireActivity() as MainActivity).setServerlistApiCall(this)
        (requireActivity() as BaseActivity).permissionDialogInterface = this
    }

    /**
     * The source links share onClick. The check-now link goes through a companion helper, which
     * also enforces the login requirement.
     */
    private fun intitClickListner() {
        binding.btnConnect.setOnClickListener(this)
        binding.layoutPremium.setOnClickListener(this)
        binding.tvSource1.setOnClickListener(this)
        binding.tvSource2.setOnClickListener(this)
        binding.tvSource3.setOnClickListener(this)
        binding.tvSource4.setOnClickListener(this)
        binding.tvSource6.setOnClickListener(this)
        binding.tvSource7.setOnClickListener(this)
        binding.tvSource8.setOnClickListener(this)
        binding.tvCheckNow.setOnClickListener { view -> openIdentityProtection(this, view) }
    }


    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK, so only the night bits decide the result.
     */
    private fun isDarkMode(context: Context): Boolean {
        val nightModeFlags = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Restores the list highlight, IP text and flag from the saved server position. Only positions
     * above 0 lead to the connected view, and any other saved value shows the idle view.
     */
    private fun upDateTunnelConnectedView() {
        if (UserPrefs.getServerPosition(requireActivity()) > 0) {
            serverListAdapter?.setSelectedPosition(UserPrefs.getServerPosition(requireActivity()))
            serverListAdapter?.notifyDataSetChanged()
            binding.tvIpAddress.text =
                getServerListParser.serverListModelClass.message?.servers?.get(
                    UserPrefs.getServerPosition(
                        requireActivity()
                    )
                )?.serverIp
            getServerListParser.serverListModelClass.message?.servers?.get(
                UserPrefs.getServerPosition(
                    requireActivity()
                )
            )?.let {
                setFlag(it)
            }
            isConnected = true
            AdvancedSettingFragment.isFromPolicy = false
            if (isAdded) updateConnectedView()
        } else {
            updateView()
        }
    }

    /**
     * On grant, the UI and the client-connected report go out immediately. On denial, the
     * connected texts that onConnectServerResult showed before the consent are undone, the saved
     * server is cleared, and the same report is sent with is_connected false behind a progress
     * dialog that onClientConnectedResult dismisses.
     */
    override fun onPermission(granted: Boolean) {
        // On grant, the companion isConnected is set before the UI update, so the next button tap
        // goes to the disconnect path.
        if (granted) {
            isConnected = true
            (requireActivity() as MainActivity).startVPN()
            setIpAndFlag()
            // The one-shot server choice has been used up, so the next free connect picks at
            // random again.
            isServerSelected = false
            GlobalScope.launch(Dispatchers.IO) {
                delay(1000)
            }
            // Client Connected Api
            Api.clientConnected(requireActivity(), getClientParameters(Constants.UUId, true), clientConnectedListner)
            // UI and timers are touched only while the fragment is still attached. The timer
            // service starts for everyone, and the extra timer starts for premium users only.
            if (isAdded) {
                updateConnectedView()
                (requireActivity() as MainActivity).startTimerService()
                if (UserPrefs.isPremiumMember(requireActivity())) (requireActivity() as MainActivity).startTimer()
            }
        } else {
            updateView()
            binding.tvTaptoConnect?.text = getString(R.string.tap_to_connect)
            if (UserPrefs.isPremiumMember(requireActivity())) binding.tvSelectServer?.visibility = VISIBLE
            // -1 clears the saved server, so restores such as upDateTunnelConnectedView fall back
            // to the idle view.
            UserPrefs.setServerPosition(requireActivity(), -1)
            (requireActivity() as BaseActivity).showProgressDialog(requireActivity())
            GlobalScope.launch(Dispatchers.IO) {
                delay(1000)
            }
            Api.clientConnected(requireActivity(), getClientParameters(Constants.UUId, false), clientConnectedListner)
        }
    }

    /**
     * Builds the client-connected body with uuid, app key, connection flag, user type and user id.
     * As a side effect it sets the `type` field, which onConnectServerResult later sends to
     * analytics. A JSONException skips the remaining puts.
     */
    private fun getClientParameters(uuid: String, connection: Boolean): JSONObject {
        val params = JSONObject()
        type = if (UserPrefs.isLoggedInUser(requireActivity())) Constants.LOGIN
        else Constants.GUEST
        try {
            params.put("uuid", uuid)
            params.put("app_key", Constants.UI123)
            params.put("is_connected", connection)
            params.put("user_type", type)
            params.put("user_id", UserPrefs.getUserId(requireActivity()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params.toString()
        return params
    }

    /**
     * Builds the connect-request body, including the companion currentServerId. It also refreshes
     * `type` from login state before the result handler reads it.
     */
    private fun getParametersConnectSever(uuid: String): JSONObject {
        val params = JSONObject()
        type =
            if (UserPrefs.isLoggedInUser(requireActivity())) Constants.LOGIN else Constants.GUEST
        try {
            params.put("uuid", uuid)
            params.put("app_key", Constants.UI123)
            params.put("server_id", currentServerId)
            params.put("user_type", type)
            params.put("user_id", UserPrefs.getUserId(requireActivity()))
            params.put("login_type", Constants.GOOGLE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params.toString()
        return params
    }

    /**
     * Returns 2 when no server list is loaded. Otherwise it returns a random index of an active
     * server.
     */
    private fun getRandomServerPosition(): Int {
        if (getServerListParser.serverListModelClass.message?.servers != null) {
            val servers =
                getServerListParser.serverListModelClass?.message?.servers ?: emptyList()
            return getRandomIndex(servers, true)
        } else {
            return 2
        }
    }

    /**
     * Collects the indices whose isActive equals desiredServer and picks one uniformly. At least
     * one must match, because Random.nextInt(0) throws.
     */
    private fun getRandomIndex(
        serverList: List<Server>, desiredServer: Boolean
    ): Int {
        val indexList = mutableListOf<Int>()
        for (i in serverList.indices) {
            if (serverList[i].isActive == desiredServer) {
                indexList.add(i)
            }
        }
        return indexList[Random.nextInt(indexList.size)]
    }

    /**
     * Private DNS blocks connecting. Otherwise the companion isConnected chooses between connect
     * and disconnect.
     */
    private fun vpnConnection() {
        if (iSOSDNSsettings) showDNSDialog()
        else {
            if (!isConnected) connectToVPN()
            else disconnectVPN()
        }
    }

    /**
     * Non-cancelable prompt about private DNS. An empty DNSsettings (automatic mode) shows the
     * automatic_dns text, and a named server is inserted into the message. Submit opens device
     * settings.
     */
    private fun showDNSDialog() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialog_dns)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val btnNo: TextView = dialog.findViewById(R.id.tvCancel)
        val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
        val btnYes: TextView = dialog.findViewById(R.id.tvSubmit)
        val toolTip_dns: ImageView = dialog.findViewById(R.id.toolTip_dns)

        (requireActivity() as MainActivity).setupToolTip(
            toolTip_dns, getString(R.string.here_are_step_by_step_instructions)
        )

        if (DNSsettings.isEmpty()) tvTitle.text = getString(R.string.automatic_dns)
        else tvTitle.text =
            getString(R.string.seems_like_you_have_private_dns) + " " + DNSsettings + getString(R.string.enabled_to_utilise_cloakedprivacy_kindly_disable_it_from_settings)

        btnNo.setOnClickListener { view -> dismissDnsDialog(dialog, view) }
        btnYes.setOnClickListener { view -> openDeviceSettings(this, dialog, view) }
    }

    /**
     * Server chosen by the last premium list tap while disconnected. handleVPNPermission passes it
     * to connectPremiumVPN.
     */
    private var serverPos = 0
    private var serverID = 0

    /**
     * Handles a server-list response. Codes 200 and 2 count as success and mirror
     * onServerListListner, and any other code is ignored here.
     */
    private fun onServerListResult(result: TaskResult) {
        if ((result.code == 200 || result.code == 2) && isAdded) {
            setServersData(getServerListParser.serverListModelClass)
            if (UserPrefs.isPremiumMember(requireActivity())) Api.getPaymentPlan(
                requireActivity(), Utils.getPaymentApiParams(requireActivity()), getPaymentListner
            )
            if (UserPrefs.isTunnelActive(requireActivity())) {
                serverListAdapter?.setSelectedPosition(
                    UserPrefs.getServerPosition(
                        requireActivity()
                    )
                )
                serverListAdapter?.notifyDataSetChanged()
                isConnected = true
                updateConnectedView()
            }

            if (UserPrefs.isPremiumMember(requireActivity())) binding.tvSelectServer?.visibility =
                VISIBLE else binding.tvSelectServer?.visibility = INVISIBLE
            binding.tvTaptoConnect?.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the connect response. Success logs a "Server Connection" analytics event, then
     * starts the tunnel only if the parsed configuration reports isPing; otherwise a
     * technical-issue toast appears. Code 408 shows the free-quota message.
     */
    private fun onConnectServerResult(result: TaskResult) {
        if (isAdded) {
            (requireActivity() as MainActivity).dismissProgressDialog()
            when (result.code) {
                200, 2 -> {
                    val jsonParams = JSONObject()
                    jsonParams.put("Server ID", currentServerId)
                    jsonParams.put("Time Stamp", System.currentTimeMillis())
                    jsonParams.put("User Type", type)
                    jsonParams.put("Policy", UserPrefs.getPolicy(requireActivity()))
                    jsonParams.put("Plan", UserPrefs.getPlanName(requireActivity()))
                    mixpanel.track("Server Connection", jsonParams)

                    // Counts successful connects for this instance.
                    ++clickCount

                    if (ConfigureTunnelParser.configureTunnel.isPing) {
                        // The texts switch to the connected state before the OS VPN consent. On
                        // denial, onPermission restores them.
                        binding.tvTaptoConnect?.text =
                            resources.getString(R.string.tap_to_disconnect)
                        binding.tvSelectServer?.visibility = View.INVISIBLE
                        (requireActivity() as MainActivity).setWireGuardModel(
                            ConfigureTunnelParser.configureTunnel.message
                        )
                        (requireActivity() as MainActivity).startVPN(
                            Constants.wireguardTunnelModelObj, stateChangeListener
                        )
                        binding.llTimer.visibility = View.VISIBLE

                        (requireActivity() as MainActivity).showProgressDialog(requireActivity())
                        // Keeps a progress dialog up for about one second while the tunnel starts.
                        // The activity is taken now: the user may leave this tab within the second.
                        val main = requireActivity() as MainActivity
                        // This scope is not tied to the fragment, so the dismissal still runs if
                        // the view goes away within the second.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1000)
                            withContext(Dispatchers.Main) {
                                main.dismissProgressDialog()
                            }
                        }
                    } else {
                        (requireActivity() as MainActivity).showToast(
                            requireActivity(),
                            "We are experiencing a technical issue and working to resolve it. Please try again after some time."
                        )
                    }
                }

                408 -> {
                    (requireActivity() as MainActivity).showToast(
                        requireActivity(),
                        resources.getString(R.string.expire_free_quota)
                    )
                }
                else -> {
                    (requireActivity() as MainActivity).showToast(
                        requireActivity(),
                        resources.getString(R.string.not_connected_to_server)
                    )
                }
            }
        }
    }

    /**
     * Shown when a premium user taps a server while connected. Switch calls connectVPN, which
     * stops the current tunnel and lets onDisconnect make the new connection.
     */
    private fun showChangeServerDialog(position: Int, serverId: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.delete_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)

        tvTitle.text =
            getString(R.string.server_change_will_disconnect_the_active_season_do_you_want_to_switch)

        tvSubmit.text = getString(R.string.switch_)
        tvCancel.text = getString(R.string.don_t_switch)
        tvCancel.setOnClickListener { view -> dismissChangeServerDialog(dialog, view) }
        tvSubmit.setOnClickListener {
            connectVPN(position, serverId)
            dialog.dismiss()
        }
    }

    /**
     * Shown to free users without notification permission. One button connects anyway through
     * vpnConnection, and the other opens this app's system settings page.
     */
    private fun showSettingDialog() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialog_settings)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val tvConnect: TextView = dialog.findViewById(R.id.tvConnect)
        val tvSettings: TextView = dialog.findViewById(R.id.tvSettings)

        tvConnect.setOnClickListener { view -> connectVpnFromDialog(this, dialog, view) }
        tvSettings.setOnClickListener { view -> openAppSettings(this, dialog, view) }
    }

    private fun getVersion() {
        Api.getVersionCheck(requireActivity(), Utils.apiParams(), getVersionCheckListner)
    }

    /**
     * Handles the version check. compareVersions(api, installed) below 0 shows the update dialog
     * only if the installed build code is at most the API's build. For example, API "1.2.0"
     * against installed "1.3" with build 40 and API build 45 gives -1 and 40 ≤ 45, so the dialog
     * appears. A value above 0 always shows it, and 0 shows nothing.
     */
    private fun onVersionCheckResult(result: TaskResult) {
        if (isAdded) {
            (requireActivity() as MainActivity).dismissProgressDialog()
            when (result.code) {
                200, 2 -> {
                    val appPackageName = requireActivity().packageName
                    val packageManager = requireActivity().packageManager
                    try {
                        val packageInfo = packageManager.getPackageInfo(appPackageName, 0)
                        val versionName = packageInfo.versionName
                        val versionCode = packageInfo.longVersionCode
                        val apiProductionVersion =
                            GetVersionCheckParser.getVersionCheckModelClass.message.data.prodution_version
                        val apiProductionBuild =
                            GetVersionCheckParser.getVersionCheckModelClass.message.data.production_build
                        // The !! throws if the package has no versionName.
                        val comparisonResult = compareVersions(apiProductionVersion, versionName!!)
                        if (comparisonResult < 0) {
                            if (versionCode <= apiProductionBuild) showVersionCheckDialog()
                        } else if (comparisonResult > 0) {
                            showVersionCheckDialog()
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // Code 4 maps to an unstable-internet toast and 1 to a failure toast. Any other
                // code shows an error toast followed by a short "3" toast.
                4 -> {
                    (requireActivity() as BaseActivity).showToast(
                        requireActivity(), getString(R.string.the_internet_is_unstable)
                    )
                }
                1 -> {
                    (requireActivity() as BaseActivity).showToast(
                        requireActivity(), getString(R.string.failure_response)
                    )
                }
                else -> {
                    (requireActivity() as MainActivity).showToast(
                        requireActivity(), resources.getString(R.string.error_text)
                    )
                    (requireActivity() as BaseActivity).showToast(requireActivity(), "3")
                }
            }
        }
    }

    /**
     * Compares dotted versions part by part as integers, treating missing parts as 0. "1.2"
     * against "1.2.0" gives 0, and "1.10" against "1.9" gives 1 because parts compare as numbers,
     * not text. A non-numeric part throws NumberFormatException.
     */
    private fun compareVersions(version1: String, version2: String): Int {
        val versionParts1 = version1.split(".")
        val versionParts2 = version2.split(".")

        for (i in 0 until maxOf(versionParts1.size, versionParts2.size)) {
            val part1 = if (i < versionParts1.size) versionParts1[i].toInt() else 0
            val part2 = if (i < versionParts2.size) versionParts2[i].toInt() else 0
            if (part1 < part2) return -1
            if (part1 > part2) return 1
        }
        return 0
    }

    /**
     * Cancelable update prompt. Submit is hidden, and the cancel button is relabelled Update to
     * open the store listing.
     */
    private fun showVersionCheckDialog() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialog_curved_corner)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)

        tvSubmit.visibility = GONE
        tvTitle.text =
            getString(R.string.it_looks_like_you_re_using_an_older_version_of_the_app_to_continue_enjoying_the_latest_features_and_improvements_please_update_to_the_latest_version)
        tvCancel.text = getString(R.string.update)
        tvCancel.setOnClickListener { view -> openMarketListing(this, view) }
    }

    private fun showToast(message: String) {
        (requireActivity() as MainActivity).showToast(requireActivity(), message)
    }

    /**
     * Handles a server-list tap. A premium user who is disconnected records and highlights the
     * choice, and one who is connected gets the switch dialog. Free users only get a toast. The
     * body has no suspension point, so the guard is set and cleared within one run on the main
     * thread.
     */
    suspend fun handleServerItemClick(serverId: Int, position: Int) {
        // Prevent multiple clicks
        if (isHandlingClick) return
        isHandlingClick = true
        try {
            if (iSOSDNSsettings) {
                showDNSDialog()
            } else {
                if (UserPrefs.isPremiumMember(requireActivity())) {
                    if (!UserPrefs.isTunnelActive(requireActivity())) {
                        serverPos = position
                        serverID = serverId
                        serverListAdapter?.setSelectedPosition(position)
                        serverListAdapter?.notifyDataSetChanged()
                    } else {
                        requireActivity().runOnUiThread {
                            showChangeServerDialog(position, serverId)
                        }
                    }
                } else if (!UserPrefs.isTunnelActive(requireActivity())) {
                    showToast(requireActivity().getString(R.string.selected_server))
                } else {
                    showToast(requireActivity().getString(R.string.server_selection))
                }
            }
        } finally {
            isHandlingClick = false
        }
    }

    /**
     * Builds the server-list request body from uuid, app key and user id.
     */
    private fun getServerListParameters(uuid: String): JSONObject {
        val params = JSONObject()
        try {
            params.put("uuid", uuid)
            params.put("app_key", Constants.UI123)
            params.put("user_id", UserPrefs.getUserId(requireActivity()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params.toString()
        return params
    }

    /**
     * Creates a new layout manager and adapter on every call, which drops any previous highlight.
     * The tap handler sets serverSelected before handleServerItemClick runs in the fragment's
     * lifecycleScope.
     */
    private fun setServersData(serverListModelClass: getServerlListModelClassV2?) {
        binding.rvServerList.setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false))
        serverListAdapter = serverListModelClass?.let { ServerListAdapter(it) }
        binding.rvServerList.setAdapter(serverListAdapter)
        serverListAdapter?.setOnClickListner { serverId: Int, position: Int ->
            serverSelected = true
            lifecycleScope.launch(Dispatchers.Main) {
                handleServerItemClick(serverId, position)
            }
        }
    }

    /**
     * Result of the in-app VPN permission dialog. Saving the flag means later taps skip the
     * dialog.
     */
    override fun onPermissionDialog(granted: Boolean) {
        if (isAdded) {
            if (granted) {
                UserPrefs.setVPNPermission(requireActivity(), true)
                // Goes on as a tap with the permission saved would, so the server is asked once.
                handleVPNPermission()
            } else {
                (requireActivity() as MainActivity).showToast(
                    requireActivity(), getString(R.string.permission_not_granted)
                )
            }
        }
    }

    /**
     * For request code 10002, RESULT_OK starts the VPN and any other result does nothing. Every
     * other request code shows the no-permission toast whatever its result.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) (requireActivity() as MainActivity).startVPN()
        } else {
            (requireActivity() as MainActivity).showToast(
                requireActivity(), getString(R.string.no_permission_granted)
            )
        }
    }

    /**
     * Idle state: clears the companion isConnected and hides the timer and secure badge. The
     * premium banners reappear only for non-premium users.
     */
    private fun updateView() {
        isConnected = false
        if (!UserPrefs.isPremiumMember(requireActivity())) {
            binding.cvPremium.visibility = View.VISIBLE
            binding.imgCrown.visibility = View.VISIBLE
        }
        binding.layoutSecure.visibility = View.GONE
        binding.llTimer.visibility = View.GONE
        if (isDarkMode(requireActivity())) {
            binding.ivConnect.setImageResource(R.drawable.dark_notconnected)
        } else {
            binding.ivConnect.setImageResource(R.drawable.power)
        }
    }

    /**
     * Connected state: sets both isConnected and serverSelected and refreshes IP and flag. It runs
     * on every timer tick as well as on connect.
     */
    private fun updateConnectedView() {
        binding.llTimer.visibility = View.VISIBLE
        binding.layoutSecure.visibility = View.VISIBLE
        binding.tvTaptoConnect?.text = getString(R.string.tap_to_disconnect)
        binding.tvTaptoConnect?.visibility = View.VISIBLE
        binding.tvSelectServer?.visibility = View.INVISIBLE
        isConnected = true
        serverSelected = true
        setIpAndFlag()
        if (isDarkMode(requireActivity())) {
            binding.ivConnect.setImageResource(R.drawable.dark_connected)
        } else {
            binding.ivConnect.setImageResource(R.drawable.elecricity_ghg)
        }
    }

    /**
     * Reads the server at the companion position with getOrNull, so an out-of-range position
     * leaves the IP, highlight and flag unchanged.
     */
    private fun setIpAndFlag() {
        val selectedServer =
            getServerListParser.serverListModelClass.message?.servers?.getOrNull(position)
        selectedServer?.let { server ->
            server.serverIp?.let { binding.tvIpAddress.text = it }
            serverListAdapter?.setSelectedPosition(position)
            serverListAdapter?.notifyDataSetChanged()
            setFlag(server)
        }
    }

    /**
     * Maps a flag code to a drawable name, for example "US" to "us_flag". getIdentifier returns 0
     * when no drawable has that name.
     */
    private fun getImageResourceByName(imageName: String): Int {
        val resourceName = "${imageName.lowercase(Locale.ROOT)}_flag"
        return resources.getIdentifier(resourceName, "drawable", requireContext().packageName)
    }

    /**
     * A server without a flag code leaves the current image in place.
     */
    private fun setFlag(server: Server?) {
        val flag = server?.landingServerFlag
        flag?.let {
            val imageResId = getImageResourceByName(flag)
            binding.imgFlag.setImageResource(imageResId)
        }
    }

    /**
     * Watches link properties for every network matching a default request. The two DNS fields
     * hold whatever the most recent callback reported, and vpnConnection and handleServerItemClick
     * read them.
     */
    private fun checkOSDNS() {
        val connectivityManager =
            (requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val networkRequest: NetworkRequest = NetworkRequest.Builder().build()
        dnsCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onLinkPropertiesChanged(
                    network: Network, linkProperties: LinkProperties
                ) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                    // Automatic mode names no server: DNSsettings stays empty for the automatic_dns text.
                    DNSsettings = linkProperties.privateDnsServerName ?: ""
                    iSOSDNSsettings = linkProperties.isPrivateDnsActive
                }
            }
        connectivityManager.registerNetworkCallback(networkRequest, dnsCallback!!)
    }

    /**
     * Treats the input as milliseconds since the epoch, as Date(long) does, and formats it in UTC.
     * For example, 0 becomes "01-01-1970".
     */
    private fun unixTimestampToDateString(unixTimestamp: Long): String {
        val format: DateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(unixTimestamp))
    }

    /**
     * The companion fields are shared by all instances and outlive view recreation. position and
     * currentServerId feed setIpAndFlag, onDisconnect and the connect request body.
     */
    companion object {
        var isConnected: Boolean = false
        var position = 0
        var currentServerId = 101

        /**
         * A package: URI opens this app's details page in system settings.
         */
        private fun openAppSettings(fragment: DashboardFragment, dialog: Dialog, view: View) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
            intent.data = uri
            fragment.startActivity(intent)
            dialog.dismiss()
        }

        private fun openDeviceSettings(fragment: DashboardFragment, dialog: Dialog, view: View) {
            val intent = Intent(Settings.ACTION_SETTINGS)
            fragment.startActivity(intent)
            dialog.dismiss()
        }

        /**
         * Goes on to vpnConnection from the settings dialog without rechecking notification
         * permission.
         */
        private fun connectVpnFromDialog(fragment: DashboardFragment, dialog: Dialog, view: View) {
            fragment.vpnConnection()
            dialog.dismiss()
        }

        private fun dismissDnsDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Requires a logged-in user. Otherwise it only shows a toast.
         */
        private fun openIdentityProtection(fragment: DashboardFragment, view: View) {
            if (!UserPrefs.isLoggedInUser(fragment.requireActivity())) {
                (fragment.requireActivity() as MainActivity).showToast(
                    fragment.requireActivity(), "You must logged in before continue"
                )
            } else {
                val intent = Intent(fragment.requireActivity(), IdentityProtectionFragment::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtra("FromDashBoard", true)
                fragment.startActivity(intent)
            }
        }

        private fun dismissChangeServerDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Handles the payment-plan response. An active plan gives breach quota 5 and premium with
         * expiry and plan name. A paid but inactive plan gives quota 3 and clears premium, plan,
         * policy and the tunnel flag with an expiry toast. Anything else only sets quota 3. The
         * banner then follows the stored premium flag.
         */
        private fun onPaymentResult(fragment: DashboardFragment, result: TaskResult) {
            if (fragment.isAdded) {
                (fragment.requireActivity() as MainActivity).dismissProgressDialog()
                when (result.code) {
                    200, 2 -> {
                        val paymentModelClass = GetPaymentParser.getPaymentModelClass
                        if (paymentModelClass.message.payment.isIs_plan_active) {
                            UserPrefs.setBreachAPIQouta(fragment.requireActivity(), 5)
                            UserPrefs.isPremiumMemeber(fragment.requireActivity(), true)
                            UserPrefs.setExpiry(
                                fragment.requireActivity(),
                                fragment.unixTimestampToDateString(paymentModelClass.message.payment.expiry_date)
                            )
                            UserPrefs.setPlanName(
                                fragment.requireActivity(), paymentModelClass.message.payment.plan
                            )
                        } else if (paymentModelClass.message.payment.isIs_paid && !paymentModelClass.message.payment.isIs_plan_active) {
                            UserPrefs.setBreachAPIQouta(fragment.requireActivity(), 3)
                            UserPrefs.isPremiumMemeber(fragment.requireActivity(), false)
                            UserPrefs.setPlanName(fragment.requireActivity(), "")
                            UserPrefs.setPolicy(fragment.requireActivity(), "")
                            UserPrefs.setIsTunnelActive(fragment.requireActivity(), false)
                            (fragment.requireActivity() as MainActivity).showToast(
                                fragment.requireActivity(),
                                fragment.resources.getString(R.string.expired_subscription)
                            )
                        } else {
                            UserPrefs.setBreachAPIQouta(fragment.requireActivity(), 3)
                        }
                        if (UserPrefs.isPremiumMember(fragment.requireActivity())) {
                            fragment.binding.cvPremium.visibility = View.GONE
                        } else fragment.binding.cvPremium.visibility = View.VISIBLE
                    }

                    4 -> {
                        (fragment.requireActivity() as BaseActivity).showToast(
                            fragment.requireActivity(), fragment.getString(R.string.the_internet_is_unstable)
                        )
                    }

                    1 -> {
                        (fragment.requireActivity() as BaseActivity).showToast(
                            fragment.requireActivity(), fragment.getString(R.string.failure_response)
                        )
                    }

                    else -> {
                        (fragment.requireActivity() as MainActivity).showToast(
                            fragment.requireActivity(), fragment.resources.getString(R.string.error_text)
                        )
                        (fragment.requireActivity() as BaseActivity).showToast(
                            fragment.requireActivity(), "2"
                        )
                    }
                }
            }
        }

        /**
         * Dismisses the progress dialog shown on the denial path of onPermission. Only codes 4 and
         * 1 show a toast, and other codes pass silently.
         */
        private fun onClientConnectedResult(fragment: DashboardFragment, result: TaskResult) {
            if (fragment.isAdded) {
                (fragment.requireActivity() as BaseActivity).dismissProgressDialog()
                // Handle different response codes
                when (result.code) {
                    4 -> {
                        (fragment.requireActivity() as BaseActivity).showToast(
                            fragment.requireActivity(),
                            fragment.getString(R.string.the_internet_is_unstable)
                        )
                    }

                    1 -> {
                        (fragment.requireActivity() as BaseActivity).showToast(
                            fragment.requireActivity(), fragment.getString(R.string.failure_response)
                        )
                    }
                }
            }
        }

        /**
         * Tries the store app's market: link first and falls back to the web listing when no
         * activity handles it.
         */
        private fun openMarketListing(fragment: DashboardFragment, view: View) {
            try {
                fragment.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "apps.cloakedprivacy.com")
                ))
            } catch (e: ActivityNotFoundException) {
                fragment.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "apps.cloakedprivacy.com")
                ))
            }
        }
    }

    /**
     * Parses the cached breach JSON array with Gson. Malformed JSON throws, and callers pass only
     * non-empty cached text.
     */
    fun parseResponse(responseBody: String): MutableList<BreachDomainModelClass> {
        val gson = Gson()
        val breachListType = object : TypeToken<List<BreachDomainModelClass>>() {}.type
        return gson.fromJson(responseBody, breachListType)
    }

    /**
     * Stops the card scrolling and unregisters the DNS callback. Clearing the field matches the
     * new registration that onResume makes.
     */
    override fun onPause() {
        super.onPause()
        stopAutoScroll()
        dnsCallback?.let { (requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        dnsCallback = null
    }
}
