package apps.cloakedprivacy.com

/**
 * Suspending entry point that only calls the activity's apiCallDisconnect.
 */
suspend fun timerDisconnect(activity: MainActivity) {
    activity.apiCallDisconnect()
}
