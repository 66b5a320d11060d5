/*
 * Hosts the app's navigation graph behind a four-item bottom bar, and carries out the work that
 * fragments hand to it: starting and stopping the WireGuard tunnel, server API calls, Google and
 * Firebase sign-in, Play Billing subscription checks and an elapsed-connection clock. Fragments
 * register callback interfaces through setters. Each AsyncTaskListener reads the TaskResult code,
 * updates UserPrefs, then notifies whichever callback is registered. Startup registers the device
 * UUID with the server, connects billing and builds database tables on a background thread.
 * Connection time lives in DataHelper as start and stop dates, and a TimeTask pushes "HH:mm:ss"
 * strings to countDownTimerObj every 500 ms. A disconnect runs stopVpn first, then the disconnect
 * API, whose listener clears the tunnel preferences and the clock.
 */
package apps.cloakedprivacy.com

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apps.cloakedprivacy.com.Database.DatabaseHelper
import apps.cloakedprivacy.com.Database.DatabaseHelper.createAllTables
import apps.cloakedprivacy.com.Database.DatabaseHelper.initDatabaseIfNotNull
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.Parser.LoginUserParser
import apps.cloakedprivacy.com.Network.Parser.SuccessParser
import apps.cloakedprivacy.com.NotificationService.LocalNotifications.TimeService
import apps.cloakedprivacy.com.Utilities.Preferences.PrefConstants
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.getBreachAPIQouta
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.getFCMToken
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.getUserId
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.isEducationDataAdded
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.isLoggedInUser
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.isPremiumMember
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.isPremiumMemeber
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.isTunnelActive
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.saveSystemCurrentTime
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setBreachAPIQouta
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setCurrentTime
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setIsTunnelActive
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setNotificationPermission
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setPolicy
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setServerPosition
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setServiceStop
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs.setUserId
import apps.cloakedprivacy.com.Utilities.utils.DataHelper
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.WireGuard.Tunnel.StateChangesInterface
import apps.cloakedprivacy.com.WireGuard.WireGuardVpnManager
import apps.cloakedprivacy.com.databinding.ActivityMainBinding
import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.fragments.AccountFragment
import apps.cloakedprivacy.com.ui.fragments.AdvancedSettingFragment
import apps.cloakedprivacy.com.ui.fragments.DashboardFragment
import apps.cloakedprivacy.com.ui.interfaces.DeleteAccountInterface
import apps.cloakedprivacy.com.ui.interfaces.DisconnectApiInterface
import apps.cloakedprivacy.com.ui.interfaces.RemoveDeviceAndLoginAgain
import apps.cloakedprivacy.com.ui.interfaces.RemoveDeviceAndLoginInterface
import apps.cloakedprivacy.com.ui.interfaces.ServerListApiCallInterface
import apps.cloakedprivacy.com.ui.interfaces.TimerCountDown
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.common.collect.ImmutableList
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.simform.custombottomnavigation.SSCustomBottomNavigation
import com.wireguard.android.backend.Tunnel
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.simform.custombottomnavigation.BottomNavItem

/**
 * Acts as the single activity. It implements StopVPNCallback so that a finished tunnel stop
 * triggers the disconnect API, and TimerCountDown so that time strings can be relayed to the
 * fragment that is currently registered.
 */
class MainActivity : BaseActivity(), WireGuardVpnManager.StopVPNCallback, TimerCountDown {
    private var connection = false
    lateinit var dataHelper: DataHelper
    private var serverlistApiCall: ServerListApiCallInterface? = null
    /**
     * Written to the current-time preference in onPause and onDestroy, but only while the tunnel
     * is active.
     */
    private var tickingTime: Long = 0
    lateinit var serviceIntent: Intent

    private var removeDeviceAndLoginInterface: RemoveDeviceAndLoginInterface? = null
    private var removeDeviceAndLoginAgain: RemoveDeviceAndLoginAgain? = null

    private var deleteAccountInterface: DeleteAccountInterface? = null

    /**
     * Records whether the latest setUUIDApi call came from a fragment flow; deleteListner passes
     * true here after an account is deleted.
     */
    private var isCallFromFragment = false

    /**
     * Set by the reconnect dialog's submit button. disconnectServerListner then reports code 1001
     * instead of the server code and resets this flag to false.
     */
    var isConnectedAgain = false
    private var disconnectApiInterface: DisconnectApiInterface? = null

    /**
     * Stays true for 2 seconds after the first back press on the dashboard, so that a second press
     * in that window exits.
     */
    private var doubleBackToExitPressedOnceMain = false
    private lateinit var auth: FirebaseAuth
    lateinit var mixpanel: MixpanelAPI
    /**
     * The only receiver of time strings. While it is null, every update from TimeTask, the
     * broadcast receiver and stopTimer is dropped by the safe call.
     */
    private var countDownTimerObj: TimerCountDown? = null
    private var bottomNavigation: SSCustomBottomNavigation? = null

    private lateinit var navController: NavController
    private lateinit var options: GoogleSignInOptions
    private var token: String? = null

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Set to true once a purchased subscription is processed for a logged-in user.
     */
    var isLoginFromStart = false



    /**
     * In-App Billings Variables
     */

    private var billingClient: BillingClient? = null
    /**
     * Cached by handleValidProduct before purchases are queried, so that handlePurchasedPurchase
     * can read the first offer's formatted price.
     */
    private var productDetails: ProductDetails? = null
    /**
     * When this is non-null, getParameters sends its purchaseTime as "sub_date".
     */
    private var purchase: Purchase? = null

    /**
     * Filled from a PURCHASED purchase just before callSetPaymentApi, and sent inside the
     * "payment" object.
     */
    var orderID = ""
    var purchaseToken = ""
    private lateinit var user: FirebaseUser

    var myDeviceName = ""
    /**
     * Receives the Firebase Messaging registration token when firebaseAuthWithGoogle's token
     * request succeeds.
     */
    private var authToken = ""

    /**
     * True while the table-creation thread started in onCreate is running. setLock and getLock let
     * other code read it or override it.
     */
    private var lock: Boolean = false

    /**
     * One timer thread runs every scheduled TimeTask. onDestroy cancels it, which stops all of its
     * tasks.
     */
    private val timer = Timer()
    /**
     * The TimeTask scheduled most recently. It is cancelled before each new one is scheduled, so
     * only one task refreshes the display at a time.
     */
    private var timeTask: TimerTask? = null


    //Time Update Receiver for local "time_update" broadcasts
    private val timeUpdateReceiver = object : BroadcastReceiver() {
        // Ignores other actions and intents that have no "current_time" extra. The string is
        // passed on without any formatting.
        override fun onReceive(context: Context, intent: Intent) {
            if ("time_update" == intent.action) {
                val currentTime = intent.getStringExtra("current_time")
                if (currentTime != null) {
                    countDownTimerObj?.onTimeUpdate(currentTime)
                }
            }
        }
    }

    //Notification Permission Callback For Android
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Only a grant is stored. A denial leaves the preference at its previous value.
                setNotificationPermission(this, isGranted)
            }
        }


    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Builds the bottom bar first, so that a restored selected index is applied before any
        // other setup runs.
        setBottomNavigationInNormalWay(savedInstanceState)

        mixpanel = MixpanelAPI.getInstance(
            this,
            Constants.MIX_PANEL_KEY, true
        )
        // ANDROID_ID becomes the device identifier that every request body below reads from
        // Constants.UUId, so it must be set before setUUIDApi runs.
        Constants.UUId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        myDeviceName = getDeviceName()

        FirebaseApp.initializeApp(this)

        FirebaseCrashlytics.getInstance()

        // The progress dialog opened here is closed by setUuidListner once the UUID registration
        // returns.
        showProgressDialog(this)
        setUUIDApi(false)

        // Billing connects asynchronously. A successful setup goes on to query the subscription
        // product and then existing purchases.
        billingSetup()
        initDatabaseIfNotNull(this)

        if (!lock) {
            // Table creation runs off the main thread. The lock flag is only raised when run()
            // begins, not when start() is called.
            val thread = object : Thread() {
                override fun run() {
                    this@MainActivity.lock = true
                    // The education tables are built only while the "education data added"
                    // preference is still false. createAllTables runs on every start.
                    if (!isEducationDataAdded(this@MainActivity)) {
                        DatabaseHelper.createEducationTablesUpdated(this@MainActivity)
                        DatabaseHelper.createEducationTopicTables(this@MainActivity)
                    }
                    createAllTables(this@MainActivity)
                    this@MainActivity.lock = false
                }
            }
            thread.start()
        }

        dataHelper = DataHelper(applicationContext)
        // Android 13 and later need POST_NOTIFICATIONS at runtime. Older versions grant
        // notifications without a prompt, so the preference is set to true directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            setNotificationPermission(this, true)
        }
        auth = FirebaseAuth.getInstance()

        // The NavController can only be looked up after setContentView has inflated the nav host
        // fragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * Adds four items whose ids 1 to 4 map to the dashboard, resources, advanced settings and
     * account destinations. The selected index comes from "activeIndex" in the saved state, with 1
     * when there is no bundle; a bundle without that key makes getInt return 0.
     */
    private fun setBottomNavigationInNormalWay(savedInstanceState: Bundle?) {
        val bottomNavigation = binding.bottomNav
        val activeIndex = savedInstanceState?.getInt("activeIndex") ?: 1
        bottomNavigation.setSelectedIndex(activeIndex)
        bottomNavigation.add(BottomNavItem(R.drawable.home_icon, 1, R.string.home))
        bottomNavigation.add(BottomNavItem(R.drawable.tools_and_resources_icon, 2, R.string.tools))
        bottomNavigation.add(
            BottomNavItem(
                R.drawable.advance_settings_icon,
                3,
                R.string.settings
            ),
        )
        bottomNavigation.add(BottomNavItem(R.drawable.profile_icon, 4, R.string.account))
        bottomNavigation.setOnShowListener {
            it
        }

        // Pops the current destination before navigating, so switching tabs replaces the top
        // back-stack entry instead of stacking a new one. For example, dashboard then settings
        // leaves only settings on top. Ids outside 1 to 4 do nothing.
        bottomNavigation.setOnClickMenuListener {
            val destination = when (it.id) {
                1 -> R.id.dashboardFragment
                2 -> R.id.resourcesFragment
                3 -> R.id.advancedSettingFragment
                4 -> R.id.accountFragment
                else -> null
            }
            destination?.let {
                this@MainActivity.navController.popBackStack()
                this@MainActivity.navController.navigate(
                    it,
                )
            }
        }


        // Selecting the tab that is already active does nothing.
        bottomNavigation.setOnReselectListener {
        }
    }
    fun visibleBottomNavigation(){
        binding.bottomNav.visibility = View.VISIBLE
    }
    fun hideBottomNavigation(){
        binding.bottomNav.visibility = View.GONE
    }
    /**
     * Sets the preference to true when the permission has been granted since the last check, for
     * example from system settings. It never writes false.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setNotificationPermission(this, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer first stops TimeTask callbacks from reaching fragments after the
        // activity is gone.
        timer.cancel()
        Constants.isFromIdentityProtection = false
        billingClient?.endConnection()
        // Saves the last tick and the wall-clock time while the tunnel is up, so the elapsed time
        // can be rebuilt on the next launch.
        if (isTunnelActive(this)) {
            setCurrentTime(this, tickingTime)
            saveSystemCurrentTime(this, System.currentTimeMillis())
        }
    }

    override fun onResume() {
        super.onResume()
        checkNotificationPermission()
        // Paired with the unregister in onPause, so "time_update" broadcasts are forwarded only
        // while the activity is in the foreground.
        registerReciever()
        if (isTunnelActive(this) && isPremiumMember(this)) {
            // DataHelper's counting flag decides the outcome: a clock that was counting keeps
            // counting, and otherwise stopTimer resets it to zero.
            when (dataHelper.timerCounting()) {
                true -> startStopAction()
                false -> {
                    stopTimer()
                    if (dataHelper.startTime() != null && dataHelper.stopTime() != null) {
                        val difference =
                            Date().time - calcRestartTime().time
                        // Uses calcRestartTime: the difference works out to stop minus start. With
                        // start 10:00:00 and stop 10:05:00 the display shows "00:05:00".
                        countDownTimerObj?.onTimeUpdate(timeStringFromLong(difference))
                    }
                }
            }
            // TimeTask refreshes the display every 500 ms, starting at once; it replaces the last one.
            timeTask?.cancel()
            timeTask = TimeTask().also { timer.scheduleAtFixedRate(it, 0, 500) }
        }
    }

    override fun onPause() {
        super.onPause()
        val localBroadcastManager =
            LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(timeUpdateReceiver)
        // The same snapshot as in onDestroy, taken because the process may be killed while the
        // activity is in the background.
        if (isTunnelActive(this)) {
            setCurrentTime(this, tickingTime)
            saveSystemCurrentTime(this, System.currentTimeMillis())
        }
    }

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app reach
     * timeUpdateReceiver.
     */
    fun registerReciever() {
        val filter = IntentFilter("time_update")
        val localBroadcastManager =
            LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(timeUpdateReceiver, filter)
    }

    /**
     * Returns now + (start − stop), which is a start time moved forward so that the elapsed time
     * before the stop is kept. Example: start 10:00, stop 10:05, now 11:00 gives 10:55, and the
     * clock resumes at five minutes. Both dates must be non-null or the !! throws.
     */
    private fun calcRestartTime(): Date {
        val diff = dataHelper.startTime()!!.time - dataHelper.stopTime()!!.time
        return Date(System.currentTimeMillis() + diff)
    }

    /**
     * Only raises the counting flag. Scheduling the display is done separately.
     */
    private fun startStopAction() {
        dataHelper.setTimerCounting(true)
    }

    /**
     * Runs on the Timer's background thread, so countDownTimerObj receives these updates off the
     * main thread. While counting is off or no start date is set, it sends nothing.
     */
    inner class TimeTask : TimerTask() {
        override fun run() {
            val startTime = dataHelper.startTime()
            if (dataHelper.timerCounting() && startTime != null) {
                // Example: a start date 12 minutes and 3 seconds ago produces "00:12:03".
                val difference =
                    Date().time - startTime.time
                countDownTimerObj?.onTimeUpdate(timeStringFromLong(difference))
            }
        }
    }


    /**
     * Stops the tunnel asynchronously. The disconnect API is called only after a successful stop;
     * a failure shows a toast and leaves the preferences and the clock untouched.
     */
    fun stopVpn() {
        WireGuardVpnManager.stopVPNAsync(this, object : WireGuardVpnManager.VpnCallback<Tunnel.State> {
            override fun onResult(result: Result<Tunnel.State>) {
                result.fold(
                    onSuccess = {
                        lifecycleScope.launch {
                            apiCallDisconnect()
                        }
                    },
                    onFailure = { e ->
                        showToast(
                            this@MainActivity,
                            "Failed to stop VPN: ${e.message}"
                        )
                    }
                )
            }
        })
    }


    /**
     * Stores the model in a shared static slot on Constants, not in this activity.
     */
    fun setWireGuardModel(model: WireguardTunnelModelClass) {
        Constants.wireguardTunnelModelObj = model
    }

    /**
     * Initialises the manager and registers the listener before asking for consent, so the
     * listener sees every state change that follows. prepare returns null when consent was already
     * given, and the permission callback is then answered true at once.
     */
    fun startVPN(model: WireguardTunnelModelClass?, listener: StateChangesInterface) {
        WireGuardVpnManager.init(this, model)
        WireGuardVpnManager.addStateChangeListener(listener)
        // The system's VPN consent screen answers request 10002 in onActivityResult.
        val intent = VpnService.prepare(this)
        if (intent != null) startActivityForResult(intent, 10002)
        else permissionInterface?.onPermission(true)
    }

    fun startVPN() {
        // Starts the tunnel that was configured by the last init call.
        WireGuardVpnManager.startVPNAsync(this)
    }

    /**
     * Relays a time string from an outside source to the fragment that is currently registered.
     */
    override fun onTimeUpdate(countTime: String) {
        countDownTimerObj?.onTimeUpdate(countTime)
    }

    /**
     * The success flag is not checked: the disconnect request is sent after any stop notification.
     */
    override fun onVPNStopped(success: Boolean) {
        showProgressDialog(this)
        Api.disconnectServer(
            this,
            getParametersDisconnectSever(),
            disconnectServerListner
        )
    }

    /**
     * Splits milliseconds into clock fields. 3,723,000 ms gives 1 h 2 m 3 s, shown as "01:02:03".
     * Hours wrap at 24, so 25 h 3 m shows as "01:03:00".
     */
    private fun timeStringFromLong(ms: Long): String {
        val seconds = ms / 1000 % 60
        val minutes = ms / (1000 * 60) % 60
        val hours = ms / (1000 * 60 * 60) % 24
        return makeTimeString(hours, minutes, seconds)
    }

    private fun makeTimeString(hours: Long, minutes: Long, seconds: Long): String {
        // Each field is padded with zeros to at least two digits.
        return java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Passing null detaches the current receiver, so later updates are dropped.
     */
    fun setCountDownTimerObj(countDownTimerObj: TimerCountDown?) {
        this.countDownTimerObj = countDownTimerObj
    }

    /**
     * If a stop date exists, the clock resumes from calcRestartTime and the stop date is cleared.
     * Otherwise it starts from now and schedules a fresh TimeTask. The resume branch schedules no
     * task of its own and relies on one that already exists or on the next onResume.
     */
    fun startTimer() {
        if (dataHelper.stopTime() != null) {
            dataHelper.setStartTime(calcRestartTime())
            dataHelper.setStopTime(null)
        } else {
            dataHelper.setStartTime(Date())
            if (dataHelper.startTime() != null && dataHelper.stopTime() != null) {
                val difference =
                    Date().time - calcRestartTime().time
                countDownTimerObj?.onTimeUpdate(timeStringFromLong(difference))
            }
            timeTask?.cancel()
            timeTask = TimeTask().also { timer.scheduleAtFixedRate(it, 0, 500) }
        }
        startStopAction()
    }

    fun stopTimer() {
        // Clears both dates and the counting flag, so a later startTimer begins from zero rather
        // than resuming.
        dataHelper.setStopTime(null)
        dataHelper.setStartTime(null)
        dataHelper.setTimerCounting(false)
        if (isTunnelActive(this)) {
            // runBlocking waits for the launched "00:00:00" update to finish before stopTimer
            // returns. That update is sent only while the tunnel is active.
            runBlocking {
                launch {
                    countDownTimerObj?.onTimeUpdate(timeStringFromLong(0L))
                }
            }
        }
    }

    fun setLock(value: Boolean) {
        lock = value
    }

    fun getLock(): Boolean {
        return lock
    }


    /**
     * Fragments register here. The payment and server-list listeners call onServerListListner
     * after a successful response.
     */
    fun getServerlistApiCall(): ServerListApiCallInterface? {
        return serverlistApiCall
    }


    fun setServerlistApiCall(serverlistApiCall: ServerListApiCallInterface?) {
        this.serverlistApiCall = serverlistApiCall
    }

    /**
     * Called by the social-login listener with the signed-in FirebaseUser after a 200 or 2
     * response.
     */
    fun getRemoveDeviceAndLoginInterface(): RemoveDeviceAndLoginInterface? {
        return removeDeviceAndLoginInterface
    }

    fun setRemoveDeviceAndLoginInterface(removeDeviceAndLoginInterface: RemoveDeviceAndLoginInterface?) {
        this.removeDeviceAndLoginInterface = removeDeviceAndLoginInterface
    }

    /**
     * Called by removeDeviceListner after the devices listed in a 409 login response have been
     * removed.
     */
    fun getRemoveDeviceAndLoginAgain(): RemoveDeviceAndLoginAgain? {
        return removeDeviceAndLoginAgain
    }

    fun setRemoveDeviceAndLoginAgain(removeDeviceAndLoginAgain: RemoveDeviceAndLoginAgain?) {
        this.removeDeviceAndLoginAgain = removeDeviceAndLoginAgain
    }

    /**
     * Called by deleteListner after the server confirms that the account was deleted.
     */
    fun getDeleteAccountInterface(): DeleteAccountInterface? {
        return deleteAccountInterface
    }

    fun setDeleteAccountInterface(deleteAccountInterface: DeleteAccountInterface?) {
        this.deleteAccountInterface = deleteAccountInterface
    }


    /**
     * Receives every disconnect outcome: the server code, or 1001 when a reconnect was requested
     * through the reconnect dialog.
     */
    fun getDisconnectApiInterface(): DisconnectApiInterface? {
        return disconnectApiInterface
    }

    fun setDisconnectApiInterface(disconnectApiInterface: DisconnectApiInterface?) {
        this.disconnectApiInterface = disconnectApiInterface
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        val navController = navHostFragment?.navController
        val currentDestination = navController?.currentDestination
        val currentDestinationId = currentDestination?.id

        // While Constants.isFromIdentityProtection is set, one press clears the flag and goes back
        // from any destination. The double-press rule applies only on the dashboard.
        if (!Constants.isFromIdentityProtection) {
            if (currentDestinationId == R.id.dashboardFragment) {
                if (doubleBackToExitPressedOnceMain) {
                    super.onBackPressed()
                    return
                }
                doubleBackToExitPressedOnceMain = true
                showToast(this, getString(R.string.please_back_again_to_exit))
                // Resets the flag after 2000 ms. A second press after that window only shows the
                // toast again.
                Handler(Looper.getMainLooper()).postDelayed({
                    doubleBackToExitPressedOnceMain = false
                }, 2000)
            } else
                super.onBackPressed()
        } else {
            Constants.isFromIdentityProtection = false
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reports whether the user accepted the system VPN consent screen opened by startVPN.
        if (requestCode == 10002) permissionInterface?.onPermission(resultCode == RESULT_OK)
        // 123 is the request code used by googleSingIn()
        if (requestCode == AccountFragment.REQUEST_CODE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {

                // getResult throws ApiException when sign-in fails or is cancelled, and the empty
                // catch then ends the flow without feedback.
                val account = task.getResult(ApiException::class.java)!!
                // Stops any running tunnel before the account changes hands.
                if (isTunnelActive(this)) {
                    stopVpn()
                }
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
            }
        }
    }

    /**
     * The token field starts as the Google ID token and is replaced by the Firebase ID token when
     * that request succeeds. userLogin still receives the Google idToken parameter. The FCM token
     * request runs alongside sign-in and does not depend on its result.
     */
    fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        token = idToken
        auth.signInWithCredential(credential)
            .addOnCompleteListener(
                this
            ) { task ->
                if (task.isSuccessful) {
                    user = auth.currentUser!!

                    user.getIdToken(false)
                        .addOnSuccessListener { result ->
                            // Access the ID token
                            token = result.token
                        }
                        .addOnFailureListener { }
                    userLogin(user, idToken)
                } else {
                    showToast(this, resources.getString(R.string.error_text))
                }
            }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                authToken = task.result!!
            }
        }
    }


    private fun userLogin(user: FirebaseUser, token: String) {
        // The progress dialog is dismissed in socialLoginListenerResult.
        showProgressDialog(this)
        Api.userLogin(this, socialLoginParam(token, user), soclalLoginListner)
    }

    /**
     * Splits the display name at its last space. "Ada Mae Lovelace" gives first "Ada Mae" and last
     * "Lovelace". A one-word name such as "Ada" is sent as both the first and the last name.
     */
    private fun socialLoginParam(token: String, user: FirebaseUser): JSONObject {
        val jsni = JSONObject()
        var userName = user.displayName!!
        var lastName = ""
        val nameWords = userName.split("\\s+".toRegex()).toTypedArray()
        if (nameWords.size > 1) {
            lastName = userName.substring(userName.lastIndexOf(" ") + 1)
            userName = userName.substring(0, userName.lastIndexOf(" "))
        } else {
            lastName = userName
        }
        // One timestamp is used for both "joined_timestamp" and "created_at", so the two values
        // match.
        val joinTime = System.currentTimeMillis()
        try {
            jsni.put("username", user.email)
            jsni.put("password", "")
            jsni.put("email", user.email)
            jsni.put("uuid", Constants.UUId)
            jsni.put("app_key", Constants.UI123)
            jsni.put("first_name", userName)
            jsni.put("last_name", lastName)


            jsni.put("auth_token", token)
            jsni.put("joined_timestamp", joinTime)
            jsni.put("device_type", "android")
            jsni.put("device_token", UserPrefs.getFCMToken(this))
            jsni.put("login_type", Constants.GOOGLE)
            jsni.put("created_at", joinTime)


        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsni
    }

    /**
     * Callers start this from lifecycleScope. It sends the same disconnect request as
     * onVPNStopped, and disconnectServerListner handles the reply.
     */
    suspend fun apiCallDisconnect() {
        showProgressDialog(this)
        Api.disconnectServer(
            this,
            getParametersDisconnectSever(),
            disconnectServerListner
        )
    }

    /**
     * amount is the formatted store price, passed along as text.
     */
    private fun callSetPaymentApi(amount: String) {
        showProgressDialog(this)
        val uuid = Constants.UUId
        Api.setPaymentPlanV2(
            this,
            getParameters(uuid, amount),
            setPaymentListner
        )
    }

    private fun getParameters(uuid: String, amount: String): JSONObject {
        val jsni = JSONObject()
        val jsniNew = JSONObject()
        try {
            jsni.put("uuid", uuid)
            jsni.put("app_key", Constants.UI123)
            jsni.put("user_type", Constants.LOGIN)
            jsni.put("user_id", getUserId(this))
            jsni.put("login_type", Constants.GOOGLE)
            jsniNew.put("is_paid", true)
            jsniNew.put("is_plan_active", true)
            jsniNew.put("method", Constants.GOOGLE)
            jsniNew.put("timestamp", System.currentTimeMillis())
            jsniNew.put("plan", Constants.SEMI_ANNUALLAY)
            jsniNew.put("order_id", orderID)
            val futureDate: Instant = Instant.now().plus(30, ChronoUnit.DAYS)
            val timestamp = futureDate.toEpochMilli()
            jsniNew.put("expiry_date", timestamp)
            jsniNew.put("purchase_token", purchaseToken)
            jsniNew.put("autoRenew", true)
            purchase?.let {
                jsniNew.put("sub_date", it.purchaseTime)
            }
            jsniNew.put("amount", amount.replace("\u00A0", ""))
            jsni.put("payment", jsniNew)
            val data = jsni.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsni
    }

    /**
     * The request body for the server list, with the device UUID, app key and stored user id.
     */
    private fun getServerListParameters(uuid: String): JSONObject {
        val jsni = JSONObject()
        try {
            jsni.put("uuid", uuid)
            jsni.put("app_key", Constants.UI123)
            jsni.put(
                "user_id",
                getUserId( this)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsni
    }

    /**
     * user_type depends on the logged-in preference. login_type is GOOGLE in both cases.
     */
    private fun getParametersDisconnectSever(): JSONObject {
        var userType = ""
        val jsni = JSONObject()
        if (isLoggedInUser(this)) {
            userType = Constants.LOGIN
        } else {
            userType = Constants.GUEST
        }
        try {
            jsni.put("uuid", Constants.UUId)
            jsni.put("app_key", Constants.UI123)
            jsni.put("user_type", userType)
            jsni.put(
                "user_id",
                getUserId( this)
            )
            jsni.put("login_type", Constants.GOOGLE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsni
    }

    /**
     * Requests an ID token for the configured web client plus the email. The result arrives in
     * onActivityResult under REQUEST_CODE_SIGN_IN.
     */
    fun googleSingIn() {
        options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.your_web_client_id))
            .requestEmail()
            .build()

        val client = GoogleSignIn.getClient(this, options)
        val signInIntent = client.signInIntent
        startActivityForResult(signInIntent, AccountFragment.REQUEST_CODE_SIGN_IN)
    }

    /**
     * Signs out of the Google client only. This method leaves FirebaseAuth signed in.
     */
    fun googleSignOut() {
        val googleSignInClient =
            GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN)
        googleSignInClient.signOut()
    }


    /**
     * The reply goes to getServerListner, which notifies serverlistApiCall only on success.
     */
    fun apiCallGetServerList() {
        val uuid = Constants.UUId
        Api.getServerList( this, getServerListParameters(uuid), getServerListner)
    }

    /**
     * Codes 200 and 2 both count as success. On success it logs a Mixpanel "Plan" event, raises
     * the breach quota from 3 to 5 (only when it is exactly 3), marks the user premium and asks
     * the server-list callback to refresh. Any other code is shown as a toast with the raw number.
     */
    private val setPaymentListner: AsyncTaskListener = AsyncTaskListener { result ->
        var code = result!!.code
        if (code == 200 || code == 2) {
            val eventProperties = JSONObject()
            eventProperties.put("Plan Name", Constants.SECURE_PLAN_ID)
            eventProperties.put("Time Stamp", System.currentTimeMillis())
            mixpanel.track("Plan", eventProperties)
            if (getBreachAPIQouta(this) == 3) {
                setBreachAPIQouta(this, 5)
            }
            isPremiumMemeber(this, true)
            if (null != serverlistApiCall) {
                serverlistApiCall!!.onServerListListner()
            }

        } else {
            showToast(this, code.toString())
        }
    }

    /**
     * Skips the manufacturer when the model already begins with it; the comparison is
     * case-sensitive. Manufacturer "acme" with model "acme X1" gives "Acme X1", and with model
     * "X1" it gives "Acme X1".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        } else {
            manufacturer.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } + " " + model
        }
    }

    /**
     * A random UUID without dashes is 32 hex characters, of which the first 15 are returned. The
     * min guard keeps substring within bounds.
     */
    fun generateUniqueUUID(): String {
        val uuid = UUID.randomUUID().toString()
        val uuidWithoutDashes = uuid.replace("-", "")
        return uuidWithoutDashes.substring(0, Math.min(15, uuidWithoutDashes.length))
    }

    /**
     * Registers this device under Constants.UUId with a creation time in milliseconds sent as a
     * string. It always opens a progress dialog, which setUuidListner closes.
     */
    fun setUUIDApi(isFragment: Boolean) {
        showProgressDialog(this)
        isCallFromFragment = isFragment
        myDeviceName = getDeviceName()
        Api.setUuid(
            this,
            setUuidParama(System.currentTimeMillis().toString(), myDeviceName),
            setUuidListner
        )
    }

    /**
     * On 200 or 2 it stores the user id from the parsed login and hands the FirebaseUser to the
     * registered callback. On 409 it opens the remove-device dialog titled with the server's
     * message. Any other code shows a generic error.
     */
    private fun socialLoginListenerResult(result: TaskResult) {
        dismissProgressDialog()
        when (result.code) {
            200, 2 -> {
                setUserId(
                    this,
                    LoginUserParser.loginUser.message.user_id
                )
                if (null != removeDeviceAndLoginInterface) {
                    removeDeviceAndLoginInterface!!.onRemoveDeviceAndLogin(user)
                }
            }

            409 -> showRemoveDeviceDialog(
                LoginUserParser.loginUser409.message,
                "",
                resources.getString(R.string.submit),
                isFromDelete = false,
                isFromDeleteResponse = false
            )


            else -> showToast(this, resources.getString(R.string.error_text))
        }
    }

    private val soclalLoginListner: AsyncTaskListener = AsyncTaskListener {
        // The !! assumes the Api layer never delivers a null result.
        socialLoginListenerResult(it!!)
    }

    /**
     * Lists one entry per device in the 409 login response, each tagged with that response's user
     * id. If the response lists no devices, "devices" is an empty array.
     */
    private fun removeDevicesParams(): JSONObject {
        val jsni = JSONObject()
        try {

            val jsonArray = JSONArray()
            for (data in LoginUserParser.loginUser409.data) {
                val dataObj = JSONObject()
                dataObj.put("uuid", data.uuid)
                dataObj.put(
                    "user_id", LoginUserParser.loginUser409.user_id
                )
                jsonArray.put(dataObj)
            }

            jsni.put("uuid", Constants.UUId)
            jsni.put("app_key", Constants.UI123)
            jsni.put(
                "user_id", LoginUserParser.loginUser409.user_id
            )
            jsni.put("devices", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsni
    }

    /**
     * The dialog cannot be dismissed by touch or back. Cancel stops the tunnel, Submit marks a
     * reconnect so the disconnect listener reports 1001, and Premium disconnects and opens the
     * plan screen.
     */
    fun showReconnectDialog() {
        val reconnectPopup = Dialog(this)
        reconnectPopup.setContentView(R.layout.reconnect_dialog)
        reconnectPopup.setCancelable(false)
        reconnectPopup.setCanceledOnTouchOutside(false)
        reconnectPopup.window!!.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.transparent, null))
        )
        reconnectPopup.show()
        val tvCancel = reconnectPopup.findViewById<TextView>(R.id.tvCancel)
        val tvSubmit = reconnectPopup.findViewById<TextView>(R.id.tvSubmit)
        val tvPremium = reconnectPopup.findViewById<TextView>(R.id.tvPremium)

        tvCancel.setOnClickListener(View.OnClickListener {
            reconnectPopup.dismiss()
            if (isTunnelActive(this)) {
                stopVpn()
            }
            setServiceStop(this, false)
        })

        // If the tunnel is already down, no disconnect runs and isConnectedAgain stays true until
        // the next successful disconnect.
        tvSubmit.setOnClickListener(View.OnClickListener {
            reconnectPopup.dismiss()
            isConnectedAgain = true
            if (isTunnelActive(this)) {
                stopVpn()
            }
        })

        tvPremium.setOnClickListener(View.OnClickListener {
            // An active tunnel reaches the disconnect API through stopVpn. An inactive one calls
            // it directly, so the server is told in both cases.
            if (isTunnelActive(this)) {
                stopVpn()
            } else lifecycleScope.launch {
                apiCallDisconnect()
            }
            setServiceStop(this, false)
            navController.navigate(R.id.allPlanFragment)
            reconnectPopup.dismiss()
        })
    }

    /**
     * Three modes. With isFromDelete, it shows the second title and Submit deletes the account.
     * With isFromDeleteResponse, it is a notice whose only button is the relabelled Cancel. With
     * neither, Submit removes the devices listed in the 409 login response.
     */
    fun showRemoveDeviceDialog(
        title: String,
        title2: String,
        option: String,
        isFromDelete: Boolean,
        isFromDeleteResponse: Boolean
    ) {
        val confrimationPopup = Dialog(this)
        confrimationPopup.setContentView(R.layout.dialog_curved_corner)
        confrimationPopup.setCancelable(false)
        confrimationPopup.setCanceledOnTouchOutside(false)
        confrimationPopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        confrimationPopup.show()
        val tvCancel = confrimationPopup.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = confrimationPopup.findViewById<TextView>(R.id.tvTitle)
        val tvTitle2 = confrimationPopup.findViewById<TextView>(R.id.tvTitle2)
        val tvSubmit = confrimationPopup.findViewById<TextView>(R.id.tvSubmit)
        tvTitle.text = title
        tvSubmit.text = option
        if (isFromDelete) {
            tvTitle2.text = title2
            tvTitle2.visibility = View.VISIBLE

        } else {
            if (isFromDeleteResponse) {
                tvSubmit.visibility = View.GONE
                tvCancel.text = option
            }
        }

        tvCancel.setOnClickListener(View.OnClickListener { confrimationPopup.dismiss() })

        tvSubmit.setOnClickListener(View.OnClickListener {
            confrimationPopup.dismiss()
            showProgressDialog(this)
            if (!isFromDelete) {
                Api.removeMultipleDevices(this, removeDevicesParams(), removeDeviceListner)
            } else {
                if (isTunnelActive(this)) {
                    stopVpn()
                }

                deleteAccount()

            }

        })
    }

    /**
     * Utils.apiParams builds the body. The reply is handled by deleteListner.
     */
    private fun deleteAccount() {
        Api.deleteAccount( this, Utils.apiParams(this), deleteListner)
    }


    /**
     * On success it stores the user id from the 409 response, tells the registered callback to
     * retry login and shows a confirmation toast. Other codes only dismiss the progress dialog.
     */
    private val removeDeviceListner: AsyncTaskListener = AsyncTaskListener { result ->
        dismissProgressDialog()
        when (result!!.code) {
            200, 2 -> {
                setUserId(
                    this,
                    LoginUserParser.loginUser409
                        .user_id
                )
                if (removeDeviceAndLoginAgain != null) {
                    removeDeviceAndLoginAgain!!.onRemoveDeviceAndLoginAgain()
                }
                showToast(this, resources.getString(R.string.remove_sessions))

            }

        }
    }

    /**
     * createdAt arrives already converted to a string of epoch milliseconds.
     */
    private fun setUuidParama(createdAt: String, deviceName: String): JSONObject {
        val jsni = JSONObject()
        try {
            jsni.put("uuid", Constants.UUId)
            jsni.put("device_name", deviceName)
            jsni.put("platform", "android")
            jsni.put("created_at", createdAt)
            jsni.put("device_token", getFCMToken(this))
            jsni.put("app_key", Constants.UI123)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsni
    }

    /**
     * Success does nothing further. Code 4 and code 1 get their own messages, and every other code
     * gets the generic error text.
     */
    private val setUuidListner: AsyncTaskListener = AsyncTaskListener { result ->
        dismissProgressDialog()
        when (result!!.code) {
            200, 2 -> Unit

            4 -> {
                showToast(this, getString(R.string.the_internet_is_unstable))
            }

            1 -> {
                showToast(this, getString(R.string.failure_response))
            }

            else -> {
                showToast(this, getString(R.string.error_text))
            }
        }
    }


    /**
     * Failures are ignored here: no toast is shown and the callback is not called.
     */
    private val getServerListner: AsyncTaskListener = AsyncTaskListener { result ->
        val code = result!!.code
        if (code == 200 || code == 2) {
            if (null != serverlistApiCall) {
                serverlistApiCall!!.onServerListListner()
            }
        }

    }


    /**
     * Maps the server message onto a stored policy. Any message that is neither RESTRICT nor
     * STRICT is stored as PERMISSIVE. Non-success codes leave the stored policy unchanged.
     */
    private val getPolicyListner: AsyncTaskListener = AsyncTaskListener { result ->
        when (result!!.code) {
            200, 2 -> {
                if (SuccessParser.successModelClass.message == Constants.RESTRICT) {
                    setPolicy(this, Constants.RESTRICT)
                } else if (SuccessParser.successModelClass.message == Constants.STRICT) {
                    setPolicy(this, Constants.STRICT)
                } else {
                    setPolicy(this, Constants.PERMISSIVE)
                }
            }


        }
    }


    /**
     * Works like showRemoveDeviceDialog with a different layout. It also stops an active tunnel
     * before removing devices, and on the delete path it clears the tunnel-active preference
     * straight away.
     */
    fun showDeleteAccountDialog(
        title: String,
        title2: String,
        option: String,
        isFromDelete: Boolean,
        isFromDeleteResponse: Boolean
    ) {
        val confrimationPopup = Dialog(this)
        confrimationPopup.setContentView(R.layout.delete_dialog)
        confrimationPopup.setCancelable(false)
        confrimationPopup.setCanceledOnTouchOutside(false)
        confrimationPopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        confrimationPopup.show()
        val tvCancel = confrimationPopup.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = confrimationPopup.findViewById<TextView>(R.id.tvTitle)
        val tvTitle2 = confrimationPopup.findViewById<TextView>(R.id.tvTitle2)
        val tvSubmit = confrimationPopup.findViewById<TextView>(R.id.tvSubmit)
        tvTitle.text = title
        tvSubmit.text = option
        if (isFromDelete) {
            tvTitle2.text = title2
            tvTitle2.visibility = View.VISIBLE

        } else {
            if (isFromDeleteResponse) {
                tvSubmit.visibility = View.GONE
                tvCancel.text = option
            }
        }

        tvCancel.setOnClickListener(View.OnClickListener { confrimationPopup.dismiss() })

        tvSubmit.setOnClickListener(View.OnClickListener {
            confrimationPopup.dismiss()
            showProgressDialog(this)
            if (!isFromDelete) {
                if (isTunnelActive(this)) {
                    stopVpn()
                }
                Api.removeMultipleDevices(this, removeDevicesParams(), removeDeviceListner)
            } else {
                if (isTunnelActive(this)) {
                    stopVpn()
                    // Cleared straight away rather than waiting for disconnectServerListner,
                    // because deleteAccount follows in the same click.
                    setIsTunnelActive(this, false)
                }

                deleteAccount()

            }

        })
    }

    /**
     * After a deletion it shows a notice dialog with only an OK button, registers the device UUID
     * again as a fragment-initiated call, and notifies the registered callback.
     */
    private val deleteListner: AsyncTaskListener = AsyncTaskListener { result ->
        dismissProgressDialog()
        when (result!!.code) {
            200, 2 -> {
                showRemoveDeviceDialog(
                    resources.getString(R.string.delete_response_message),
                    "",
                    resources.getString(R.string.ok_),
                    false,
                    true
                )
                setUUIDApi(true)
                if (null != deleteAccountInterface) {
                    deleteAccountInterface!!.onDeleteAccount()
                }

            }

        }
    }

    /**
     * On success it logs a Mixpanel event first. When the disconnect came from a policy change, it
     * only forwards the code. Otherwise it stops TimeService, resets the premium clock, clears the
     * tunnel flag, saved times and server position, and reports 1001 for a requested reconnect.
     * Failures forward the code and show a toast.
     */
    private val disconnectServerListner: AsyncTaskListener = AsyncTaskListener { result ->
        dismissProgressDialog()
        when (result!!.code) {
            200, 2 -> {
                val eventProperties = JSONObject()
                eventProperties.put("Server ID", DashboardFragment.currentServerId)
                eventProperties.put("Time Stamp", System.currentTimeMillis())
                mixpanel.track("Disconnect Server", eventProperties)

                // The static flag is reset here, so each policy-driven disconnect skips the tunnel
                // reset only once.
                if (AdvancedSettingFragment.isFromPolicy) {
                    AdvancedSettingFragment.isFromPolicy = false
                    if (disconnectApiInterface != null) {
                        disconnectApiInterface!!.onDisconnect(result.code)
                    }
                } else {
                    stopTimerService()
                    if (isPremiumMember(this)) {
                        stopTimer()
                    }
                    setIsTunnelActive(this, false)
                    setCurrentTime(this, 0L)
                    saveSystemCurrentTime(this, 0L)
                    setServerPosition(this, PrefConstants.SERVER_POSITION_DEFAULT_VALUE)
                    if (isConnectedAgain) {
                        isConnectedAgain = false
                        if (disconnectApiInterface != null) {
                            disconnectApiInterface!!.onDisconnect(1001)
                        }
                    } else {
                        if (disconnectApiInterface != null) {
                            disconnectApiInterface!!.onDisconnect(result.code)
                        }
                    }
                }
            }

            else -> {
                if (disconnectApiInterface != null) {
                    disconnectApiInterface!!.onDisconnect(result.code)
                }
                showToast(this, resources.getString(R.string.could_not_connect))
            }
        }
    }

    /**
     * Asks for exactly one product: the subscription with id SECURE_PLAN_ID.
     */
    private fun createProductDetailsParams(): QueryProductDetailsParams {
        return QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(Constants.SECURE_PLAN_ID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()
    }

    /**
     * Ignores the purchases passed in and reruns the full product-then-purchases query, so every
     * path ends in handlePurchase.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            querySubscriptionStatus()
        }
    }


    /**
     * Purchases whose skus do not contain SECURE_PLAN_ID are skipped. Of the plan's states, only
     * PURCHASED leads to any action.
     */
    private fun handlePurchase(purchase: Purchase) {

        val skus = purchase.skus
        if (skus.contains(Constants.SECURE_PLAN_ID)) {
            // Handle the purchase based on the purchase state
            when (purchase.purchaseState) {
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    // Handle the unspecified state
                    handleUnspecifiedState()
                }

                Purchase.PurchaseState.PURCHASED -> {
                    // Handle the purchased purchase
                    handlePurchasedPurchase(purchase)
                }

                Purchase.PurchaseState.PENDING -> {
                    // Handle the pending purchase

                    handlePendingPurchase()
                }
                else -> {
                    // Handle any other unknown state
                    handleUnknownState()
                }
            }
        }

    }


    // Function to handle the purchased purchase
    private fun handlePurchasedPurchase(purchase: Purchase) {
        // Only logged-in users are recorded. The payment API is called only when the premium flag
        // is still false, so repeated queries of an already-recorded purchase send nothing. The
        // price comes from the cached product's first offer and its first pricing phase.
        if (isLoggedInUser(this)) {
            orderID = purchase.orderId.toString()
            purchaseToken = purchase.purchaseToken
            this.isLoginFromStart = true
            if (!isPremiumMember(this)) {
                val offerDetail =
                    productDetails?.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases
                val pricingPhase = offerDetail?.pricingPhaseList?.getOrNull(0)
                callSetPaymentApi(pricingPhase?.formattedPrice.toString())
            }
        } else {
            // Posts the toast to the UI thread because this path runs inside a billing callback.
            runOnUiThread {
                showToast(this, "You are not logged in, please login for getting seamless premium services")
            }
        }
    }

    // Function to handle pending purchases
    private fun handlePendingPurchase() {
    }

    /**
     * The reply sets the stored policy through getPolicyListner.
     */
    fun getPolicyApi() {
        Api.getPolicy(
            this,
            Utils.getPaymentApiParams(this),
            getPolicyListner
        )
    }

    // Function to handle the unspecified purchase state
    private fun handleUnspecifiedState() {
    }

    // Function to handle other unknown purchase states
    private fun handleUnknownState() {
    }

    fun billingSetup() {

        // Purchase updates go to purchasesUpdatedListener. Pending purchases must be enabled when
        // the client is built.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // On a successful connection, existing subscriptions are checked straight away
                    // at startup.
                    querySubscriptionStatus()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Starts the chain: product details, then the matching product is cached, then existing
     * subscriptions are queried, and each purchase goes to handlePurchase. A failed details query
     * shows the generic error toast.
     */
    private fun querySubscriptionStatus() {

        val productDetailsParamsList = createProductDetailsParams()
        billingClient?.queryProductDetailsAsync(productDetailsParamsList) { billingResult, productDetailsList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                handleProductDetailsResponse(productDetailsList)
            } else {
                showToastError()
            }
        }
    }

    private fun handleValidProduct(product: ProductDetails) {

        // Cached before the purchase query so that the price is available when a PURCHASED entry
        // is handled.
        productDetails = product
        billingClient?.queryPurchasesAsync(
            BillingClient.ProductType.SUBS
        ) { billingResult, purchasesList ->
            handleValidProductResult(billingResult, purchasesList)
        }
    }

    /**
     * A non-OK result is dropped without a message. An empty purchase list does nothing.
     */
    private fun handleValidProductResult(billingResult: BillingResult, purchasesList: List<Purchase>){
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchasesList.forEach { purchase ->
                handlePurchase(purchase)
            }

        }
    }
    private fun handleProductDetailsResponse(productList: List<ProductDetails>) {
        // Takes the first product whose id matches. If none matches, the error toast is shown and
        // purchases are not queried.
        var validProduct = productList.find { it.productId == Constants.SECURE_PLAN_ID }
        if (validProduct != null) {
            // Handle the valid product information (validProduct)

            handleValidProduct(validProduct)
        } else {
            // If the valid product is not found, show an error toast
            showToastError()
        }
    }

    private fun showToastError() {
        showToast(this, getString(R.string.error_text))
    }

    /**
     * Stores the flag and returns it unchanged.
     */
    fun newConnection(newConnection: Boolean):Boolean {
        connection = newConnection
        return newConnection
    }



    /**
     * Returns only what setBottomNavigation stored, and null until then. It is separate from
     * binding.bottomNav.
     */
    fun getBottomNavigation(): SSCustomBottomNavigation? {
        return bottomNavigation
    }

    fun setBottomNavigation(bottomNavigation: SSCustomBottomNavigation?) {
        this.bottomNavigation = bottomNavigation
    }

    fun startTimerService() {
        // The intent is kept in serviceIntent. stopTimerService builds a new intent for the same
        // service class.
        serviceIntent = Intent(this, TimeService::class.java)
        startService(serviceIntent)
    }

    fun stopTimerService() {
        stopService(Intent(this, TimeService::class.java))

    }

    fun getCountDownTimerObj(): TimerCountDown? {
        return countDownTimerObj
    }

}
