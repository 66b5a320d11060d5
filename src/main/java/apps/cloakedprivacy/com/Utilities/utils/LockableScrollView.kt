package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView : ScrollView {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private var isScrollingEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * While locked it never intercepts, so child views still get their touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while locked declines the gesture, so no drag or fling scrolls.
        return isScrollingEnabled && super.onTouchEvent(ev)
    }

    // call this to enable/disable scrolling
    fun setScrollingEnabled(enabled: Boolean) {
        // Only touch is blocked; scrollTo calls still move the view.
        isScrollingEnabled = enabled
    }
}
