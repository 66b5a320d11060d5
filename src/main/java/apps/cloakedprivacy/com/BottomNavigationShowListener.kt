package apps.cloakedprivacy.com

import com.simform.custombottomnavigation.NavigationItem

/**
 * A single shared instance handles the bottom bar's show events and keeps no state.
 */
object BottomNavigationShowListener : (NavigationItem) -> Unit {
    override fun invoke(item: NavigationItem) {
        val activityIndex = item.index
    }
}
