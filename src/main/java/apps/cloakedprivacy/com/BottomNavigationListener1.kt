package apps.cloakedprivacy.com

import com.simform.custombottomnavigation.NavigationItem

/**
 * A single shared instance handles bottom navigation clicks and keeps no state.
 */
object BottomNavigationListener1 : (NavigationItem) -> Unit {
    override fun invoke(item: NavigationItem) {
        val activityIndex = item.index
    }
}
