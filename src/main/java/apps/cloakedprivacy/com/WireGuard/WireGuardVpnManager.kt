/*
 * Keeps one process-wide WireGuardVPN and its tunnel model, starts and stops it, and mirrors each
 * outcome into UserPrefs. init must run first: it waits for any pending cleanup, then builds a new
 * VPN only when none exists or the model differs. Start and stop can run synchronously and return
 * a Result, or run on an IO coroutine scope and deliver the result on the main thread. cleanup
 * clears the shared state on that scope and stores its job so the next init waits for it;
 * forceCleanup clears the state at once on the caller's thread.
 */
package apps.cloakedprivacy.com.WireGuard

import android.content.Context
import android.util.Log

import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.WireGuard.Tunnel.StateChangesInterface
import apps.cloakedprivacy.com.WireGuard.Tunnel.TunnelManager
import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass

import com.wireguard.android.backend.Tunnel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object WireGuardVpnManager {
    private const val TAG = "WireGuardVpnManager"

    /**
     * Read and written from IO coroutines and caller threads. While null, startVPN and stopVPN
     * return a failed Result from checkNotNull.
     */
    @Volatile
    private var wireGuardVPN: WireGuardVPN? = null

    @Volatile
    private var wireguardTunnelModelClass: WireguardTunnelModelClass? = null

    /**
     * SupervisorJob keeps the scope usable for later launches after one coroutine fails. The IO
     * dispatcher takes the blocking VPN calls off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds the latest cleanup launch so init can join it. This stops a cleanup still in flight
     * from nulling the fields after init has set them.
     */
    @Volatile
    private var cleanupJob: Job? = null

    interface VpnCallback<T> {
        fun onResult(result: Result<T>)
    }

    fun interface StopVPNCallback {
        fun onVPNStopped(success: Boolean)
    }

    @JvmStatic
    fun init(context: Context?, wireguardTunnelModelClass: WireguardTunnelModelClass?): Boolean {
        return runCatching {
            require(context != null) { "Context cannot be null" }
            requireNotNull(wireguardTunnelModelClass) { "Tunnel model cannot be null" }
            // Blocks the calling thread, including the main thread, until the pending cleanup
            // ends. It returns at once if there is none.
            runBlocking { cleanupJob?.join() }

            // Uses the model's equals, so an equal model keeps the existing VPN. A new or
            // different model first deletes the current tunnel, then replaces both fields.
            if (wireGuardVPN == null || this.wireguardTunnelModelClass != wireguardTunnelModelClass) {
                TunnelManager.deleteTunnel()
                wireGuardVPN = WireGuardVPN(context, wireguardTunnelModelClass)
                this.wireguardTunnelModelClass = wireguardTunnelModelClass
                wireGuardVPN?.state
            }
            // Returns false if either argument is null or if deletion or construction throws.
            true
        }.getOrDefault(false)
    }

    @JvmStatic
    fun startVPNAsync(context: Context?, callback: VpnCallback<Tunnel.State>? = null) {
        // The callback is optional; a null one still starts the tunnel.
        scope.launch {
            val result = startVPN(context)
            withContext(Dispatchers.Main) {
                callback?.onResult(result)
            }
        }
    }

    @JvmStatic
    fun stopVPNAsync(context: Context?, callback: VpnCallback<Tunnel.State>? = null) {
        scope.launch {
            val result = stopVPN(context)
            withContext(Dispatchers.Main) {
                callback?.onResult(result)
            }
        }
    }

    @JvmStatic
    fun stopVPN(context: Context?, callback: StopVPNCallback?) {
        // Reports only whether the Result succeeded. A stop that returns without an exception
        // counts as true even when the state is not DOWN.
        scope.launch {
            val result = stopVPN(context)
            withContext(Dispatchers.Main) {
                callback?.onVPNStopped(result.isSuccess)
            }
        }
    }

    @JvmStatic
    fun startVPN(context: Context?): Result<Tunnel.State> {
        return runCatching {
            require(context != null) { "Context cannot be null" }
            val vpn = checkNotNull(wireGuardVPN) {
                "WireGuard VPN not initialized. Call init() first."
            }
            val tunnel = checkNotNull(wireguardTunnelModelClass) {
                "Tunnel model not available"
            }

            // UserPrefs changes only on UP. Any other state is returned without touching them.
            val state = vpn.startVPN()

            if (state == Tunnel.State.UP) {
                UserPrefs.setIsTunnelActive(context, true)

                // A missing data, interfaceX or title chain stores an empty ID.
                val tunnelId = tunnel.data?.interfaceX?.title ?: ""
                UserPrefs.setActiveTunnelID(context, tunnelId)
                UserPrefs.setVpnConfigModelClass(context, tunnel)
            }

            state
        }.onFailure {
            // If the start threw but the tunnel is UP anyway, the active flag and config are
            // recorded again. The failure is still returned, and any error here is swallowed.
            runCatching {
                if (wireGuardVPN?.state == Tunnel.State.UP && context != null) {
                    UserPrefs.setIsTunnelActive(context, true)
                    wireguardTunnelModelClass?.let { wtmc ->
                        UserPrefs.setVpnConfigModelClass(context, wtmc)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun stopVPN(context: Context?): Result<Tunnel.State> {
        return runCatching {
            require(context != null) { "Context cannot be null" }
            val vpn = checkNotNull(wireGuardVPN) { "WireGuard VPN not initialized" }

            val state = vpn.stopVPN()

            // Only DOWN clears the stored tunnel. Any other state re-records this model's ID and
            // config as still active.
            if (state == Tunnel.State.DOWN) {
                UserPrefs.clearTunnelPref(context)
                UserPrefs.clearVpnConfigPref(context)
            } else {
                wireguardTunnelModelClass?.let { tunnel ->
                    val tunnelId = tunnel.data?.interfaceX?.title ?: ""
                    UserPrefs.setActiveTunnelID(context, tunnelId)
                    UserPrefs.setVpnConfigModelClass(context, tunnel)
                }
            }

            state
        }.onFailure { }
    }

    @JvmStatic
    fun getState(
        context: Context? = null,
        wireguardTunnelModelClass: WireguardTunnelModelClass? = null
    ): Tunnel.State {
        return runCatching {
            // Initializes lazily, and only when both arguments are given; init's return value is
            // ignored. With no VPN or on any exception, the state reads as DOWN.
            if (wireGuardVPN == null && context != null && wireguardTunnelModelClass != null) {
                init(context, wireguardTunnelModelClass)
            }
            wireGuardVPN?.state ?: Tunnel.State.DOWN
        }.getOrDefault(Tunnel.State.DOWN)
    }

    @JvmStatic
    fun isConnected(): Boolean = runCatching {
        wireGuardVPN?.state == Tunnel.State.UP
    }.getOrDefault(false)

    @JvmStatic
    fun isInitialized(): Boolean = wireGuardVPN != null

    @JvmStatic
    fun getCurrentTunnelConfig(): WireguardTunnelModelClass? = wireguardTunnelModelClass

    @JvmStatic
    fun addStateChangeListener(stateChangesInterface: StateChangesInterface?) {
        runCatching {
            stateChangesInterface?.let {
                wireGuardVPN?.addStateChangeListener(it)
                Log.d(TAG, "State change listener added")
            }
        }
    }

    @JvmStatic
    fun cleanup(context: Context?) {
        cleanupJob = scope.launch {
            runCatching {
                // Stops only an UP tunnel. A failed stop is ignored, and the fields are nulled
                // regardless.
                if (wireGuardVPN?.state == Tunnel.State.UP) {
                    stopVPN(context)
                }
            }

            wireGuardVPN = null
            wireguardTunnelModelClass = null

            context?.let {
                runCatching {
                    UserPrefs.clearTunnelPref(it)
                    UserPrefs.clearVpnConfigPref(it)
                }
            }
        }
    }

    @JvmStatic
    fun forceCleanup(context: Context?) {
        runCatching {
            // Does not stop the tunnel or cancel a running cleanupJob. It only drops the
            // references and clears the stored preferences.
            wireGuardVPN = null
            wireguardTunnelModelClass = null

            context?.let {
                UserPrefs.clearTunnelPref(it)
                UserPrefs.clearVpnConfigPref(it)
            }

            Log.d(TAG, "Force cleanup completed")
        }
    }

    @JvmStatic
    fun getStatusString(): String = runCatching {
        """
            Initialized: ${isInitialized()}
            Connected: ${isConnected()}
            Current State: ${getState()}
            Tunnel Config: ${if (wireguardTunnelModelClass != null) "Available" else "Null"}
            """.trimIndent()
    }.getOrDefault("Error getting status")

    // Runs the action with the failure's exception, if any, and returns the result unchanged.
    fun Result<Tunnel.State>.onFailure(action: (Throwable) -> Unit): Result<Tunnel.State> {
        exceptionOrNull()?.let { action(it) }
        return this
    }

    // Runs the action with the state on success and returns the result unchanged.
    fun Result<Tunnel.State>.onSuccess(action: (Tunnel.State) -> Unit): Result<Tunnel.State> {
        if (isSuccess) {
            action(getOrThrow())
        }
        return this
    }
}
