/*
 * Forwards serverId and position unchanged to the fragment's handleServerItemClick and returns its
 * result.
 */
package apps.cloakedprivacy.com.ui.fragments

suspend fun DashboardFragment.runServerItemClick(serverId: Int, position: Int) = handleServerItemClick(serverId, position)
