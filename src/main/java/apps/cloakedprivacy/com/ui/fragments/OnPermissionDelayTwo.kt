/*
 * Pauses the calling coroutine for two seconds, with the dashboard fragment as receiver.
 */
package apps.cloakedprivacy.com.ui.fragments

import kotlinx.coroutines.delay

suspend fun DashboardFragment.onPermissionDelayTwo() = delay(2000L)
