/*
 * Single-method callback that reports a boolean granted result to its implementer.
 */
package apps.cloakedprivacy.com.ui.interfaces

interface PermissionDialogInterface {
    fun onPermissionDialog(granted: Boolean)
}
