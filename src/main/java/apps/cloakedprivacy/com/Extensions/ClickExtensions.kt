/*
 * Wraps a view's click listener so that taps arriving within debounceTime milliseconds of the last
 * accepted tap are ignored.
 */
package apps.cloakedprivacy.com.Extensions

import android.os.SystemClock
import android.view.View

fun View.setOnDebouncedClickListener(debounceTime: Long = 600L, action: (View) -> Unit) {
    // Captured by the listener closure, so each call keeps its own timestamp, and the first tap is
    // accepted.
    var lastClickTime = 0L
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
            return@setOnClickListener
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action(it)
    }
}
