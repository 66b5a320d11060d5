/*
 * Single-method callback that passes an integer responseCode to whoever implements it.
 */
package apps.cloakedprivacy.com.ui.interfaces

interface DisconnectApiInterface {
    fun onDisconnect(responseCode: Int)
}
