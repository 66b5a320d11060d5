/*
 * Picasso transformation that blurs a loaded bitmap repeat times in place. All passes share one
 * RenderScript context, which is released at the end, and each pass blurs into a second allocation
 * of the same type before copying back over the same bitmap.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.squareup.picasso.Transformation

class BlurTransformation(
    private val context: Context,
    private val radius: Float,
    private val repeat: Int
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val rs = RenderScript.create(context)
        var result = source
        // With repeat 0 or less, the source is returned unblurred.
        for (i in 0 until repeat) {
            result = applyBlur(rs, result, radius)
        }
        rs.destroy()
        return result
    }

    private fun applyBlur(rs: RenderScript, source: Bitmap, radius: Float): Bitmap {
        val input = Allocation.createFromBitmap(rs, source)
        val output = Allocation.createTyped(rs, input.type)

        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius)
        script.setInput(input)
        script.forEach(output)
        output.copyTo(source)

        return source;
    }

    /**
     * Picasso caches by this key, so each radius and repeat pair gets its own cache entry.
     */
    override fun key(): String = "blur(radius=$radius,repeat=$repeat)"
}
