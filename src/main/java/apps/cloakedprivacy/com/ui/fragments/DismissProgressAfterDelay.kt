/*
 * Hides the main activity's progress dialog first, then suspends the calling coroutine for three
 * seconds.
 */
package apps.cloakedprivacy.com.ui.fragments

import apps.cloakedprivacy.com.MainActivity

import kotlinx.coroutines.delay

suspend fun DashboardFragment.dismissProgressAfterDelay() = with(requireActivity() as MainActivity) {
    dismissProgressDialog()
    delay(3000L)
}
