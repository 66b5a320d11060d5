/*
 * A shared, stateless handler for bottom bar reselect events that does nothing.
 */
package apps.cloakedprivacy.com

import com.simform.custombottomnavigation.NavigationItem

object BottomNavigationReselectListener : (NavigationItem) -> Unit {
    override fun invoke(item: NavigationItem) {
    }
}
