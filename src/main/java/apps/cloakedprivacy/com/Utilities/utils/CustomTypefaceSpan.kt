/*
 * Text span that swaps in a given typeface for both measuring and drawing. It fakes bold or italic
 * when the paint's old style has them but the new typeface lacks them.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val typefaced: Typeface) : TypefaceSpan("") {

    private fun applyCustomTypeface(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // Keeps only the old style bits the new typeface lacks, e.g. old BOLD (1) with a NORMAL
        // (0) typeface leaves 1, so bold is faked.
        val newStyle = oldStyle and typefaced.style.inv()
        if (newStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (newStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typefaced
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint)
    }
}
