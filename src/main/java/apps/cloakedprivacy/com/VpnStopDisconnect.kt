package apps.cloakedprivacy.com

/**
 * Suspending entry point that just calls the activity's apiCallDisconnect.
 */
suspend fun vpnStopDisconnect(activity: MainActivity) {
    activity.apiCallDisconnect()
}
