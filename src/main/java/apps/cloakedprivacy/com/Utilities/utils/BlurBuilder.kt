/*
 * Makes a blurred, shrunken copy of a bitmap: it scales the image to 40%, blurs it with
 * RenderScript at a fixed radius and returns the smaller result.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BlurBuilder {

    private const val BITMAP_SCALE = 0.4f
    private const val BLUR_RADIUS = 7.5f

    fun blur(context: Context, image: Bitmap): Bitmap {
        // For example, 1000x500 becomes 400x200, but a 1-pixel side rounds to 0, which
        // createScaledBitmap rejects.
        val width = Math.round(image.width * BITMAP_SCALE)
        val height = Math.round(image.height * BITMAP_SCALE)

        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        val outputBitmap = Bitmap.createBitmap(inputBitmap)

        val rs = RenderScript.create(context)
        val intrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

        intrinsic.setRadius(BLUR_RADIUS)
        intrinsic.setInput(tmpIn)
        intrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        // A new RenderScript context is made on each call and released once the pixels are copied
        // out.
        rs.destroy()

        return outputBitmap
    }
}
