/*
 * Shared base for the app's screens. It sets the layout from getLayoutId when that returns
 * nonzero. It also offers helpers for a single blocking progress dialog, screen switches with no
 * animation, keyboard dismissal, tap-to-show tooltips and a notification-permission prompt. The
 * progress dialog is tracked in one field, so repeated show calls are ignored until
 * dismissProgressDialog clears it. The permission prompt reports the user's choice through
 * permissionDialogInterface when a subclass has set it. NOTIFICATION_PERMISSION_REQUEST is the
 * request code sent with the system permission request.
 */
package apps.cloakedprivacy.com.ui.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.ui.interfaces.PermissionDialogInterface
import apps.cloakedprivacy.com.ui.interfaces.PermissionInterface

abstract class BaseActivity : AppCompatActivity() {

    var permissionInterface: PermissionInterface? = null
    /**
     * A subclass sets this before calling initiatePermissionDialog. While it is null, the user's
     * choice in that dialog is not reported anywhere.
     */
    var permissionDialogInterface: PermissionDialogInterface? = null

    /**
     * The one dialog that showProgressDialog has open, or null. It lets a second show call return
     * early and lets the dismiss call find the dialog.
     */
    private var progressDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotlin subclasses leave getLayoutId unimplemented and set their own content view.
        val layoutId = try {
            getLayoutId()
        } catch (e: NotImplementedError) {
            0
        }
        // Zero means the subclass sets its own content view after calling super, as
        // BlockedURLFragment does.
        if (layoutId != 0) {
            setContentView(layoutId)
        }
    }

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showProgressDialog(context: Context) {
        // Stops spinners from stacking: while one is showing, further calls do nothing.
        if (progressDialog?.isShowing == true) return
        // Showing a dialog on a finishing or destroyed activity can fail with a bad window token,
        // so the call is dropped instead.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val dialog = Dialog(context, R.style.ProgressDialogTheme)
        val container = FrameLayout(context)
        container.addView(
            ProgressBar(context),
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        dialog.setContentView(container)
        // Back and outside touches cannot close it, so it stays until dismissProgressDialog runs.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background leaves only the spinner visible over the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        progressDialog = dialog
    }

    fun dismissProgressDialog() {
        // The field is cleared before dismissing. A later show call is then not blocked by a stale
        // dialog, even if dismiss throws.
        val dialog = progressDialog ?: return
        progressDialog = null
        if (dialog.isShowing) {
            try {
                // dismiss can throw IllegalArgumentException when the dialog's window is already
                // detached from the window manager, so that case is ignored.
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    fun AddActivityAndRemoveIntentTransition(cls: Class<*>) {
        startActivity(Intent(this, cls))
        // Passing zero for both animations switches screens with no transition.
        overridePendingTransition(0, 0)
        // Finishing removes this screen from the back stack, unlike the WithoutFinish variant.
        finish()
    }

    fun AddActivityAndRemoveIntentTransitionWithoutFinish(cls: Class<*>) {
        startActivity(Intent(this, cls))
        overridePendingTransition(0, 0)
    }

    fun bindKeyEvent(editText: EditText) {
        // Handles Done, Search or a hardware Enter press. Enter counts only on key down, so the
        // key-up event does not act a second time. Returning true consumes the action.
        editText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                hideKeyboard()
                editText.clearFocus()
                true
            } else false
        }
    }

    fun bindKeyEventV2(editText: EditText) {
        // Reacts only to Done and leaves focus on the field, unlike bindKeyEvent.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true
            } else false
        }
    }

    fun hideKeyboard() {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available for the hide call.
        val view: View = currentFocus ?: window.decorView
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setupToolTip(imageView: ImageView, msgText: String) {
        imageView.setOnClickListener {
            val textView = TextView(this)
            textView.text = msgText
            textView.setTextColor(Color.BLACK)
            textView.setBackgroundColor(Color.WHITE)
            textView.setPadding(32, 24, 32, 24)
            // Caps the tooltip at 80% of the screen width so long text wraps. For example, a 1080
            // px wide screen gives a maximum width of 864 px.
            textView.maxWidth = (resources.displayMetrics.widthPixels * 0.8).toInt()
            // The final true makes the popup focusable, so back dismisses it, and touches outside
            // dismiss it too with isOutsideTouchable set.
            val popupWindow = PopupWindow(
                textView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popupWindow.isOutsideTouchable = true
            popupWindow.elevation = 8f
            popupWindow.showAsDropDown(imageView)
        }
    }

    fun setNumberOfBreachText(count: Int, textView: TextView) {
        textView.text = "Your data showed up in $count data breaches"
    }

    fun initiatePermissionDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_curved_corner)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)
        tvTitle.text = getString(R.string.permission_desc)
        tvSubmit.text = getString(R.string.ok_)

        tvCancel.setOnClickListener {
            dialog.dismiss()
            permissionDialogInterface?.onPermissionDialog(false)
        }
        tvSubmit.setOnClickListener {
            dialog.dismiss()
            // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU on. Below that level,
            // or when the permission is already granted, no system request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST
                )
            }
            // Reports true whether or not the system prompt appeared, and before the user answers
            // it.
            permissionDialogInterface?.onPermissionDialog(true)
        }
    }

    companion object {
        const val NOTIFICATION_PERMISSION_REQUEST = 10003
    }
}
