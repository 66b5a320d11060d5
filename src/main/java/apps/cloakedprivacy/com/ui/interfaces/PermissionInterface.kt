/*
 * Single-method callback that reports a boolean granted result to its implementer.
 */
package apps.cloakedprivacy.com.ui.interfaces

interface PermissionInterface {
    fun onPermission(granted: Boolean)
}
