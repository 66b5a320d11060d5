/*
 * Suspends the calling coroutine for two seconds on the dashboard fragment, then returns.
 */
package apps.cloakedprivacy.com.ui.fragments

import kotlinx.coroutines.delay

suspend fun DashboardFragment.onPermissionDelayOne() = delay(2000L)
