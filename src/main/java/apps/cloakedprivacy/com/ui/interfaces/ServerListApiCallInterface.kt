/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package apps.cloakedprivacy.com.ui.interfaces

interface ServerListApiCallInterface {
    fun onServerListListner()
}
