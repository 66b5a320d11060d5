/*
 * Callback that delivers a time value to its implementer, already formatted as a string.
 */
package apps.cloakedprivacy.com.ui.interfaces

interface TimerCountDown {
    fun onTimeUpdate(countTime: String)
}
