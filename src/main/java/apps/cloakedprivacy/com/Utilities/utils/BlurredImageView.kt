/*
 * Image view that draws its drawable blurred instead of normally: each onDraw renders the
 * drawable, stretched to the view size, into a new bitmap. It redraws that bitmap through a
 * blur-mask paint into a second bitmap and draws the result with another blur-mask paint.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BlurredImageView : AppCompatImageView {

    private val blurPaint: Paint

    /**
     * Only the inflation constructor exists, so an AttributeSet is needed to build the view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        blurPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            val blurRadius = 20f
            maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }
    }

    private fun createBlurredBitmap(src: Bitmap): Bitmap {
        val blurredBitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(blurredBitmap)

        val paint = Paint().apply {
            shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
        }

        canvas.drawRect(0f, 0f, src.width.toFloat(), src.height.toFloat(), paint)
        return blurredBitmap
    }

    /**
     * super.onDraw is never called, so scale type and image matrix play no part, and zero width or
     * height makes createBitmap throw.
     */
    public override fun onDraw(canvas: Canvas) {
        drawable?.let {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val drawableCanvas = Canvas(bitmap)
            it.setBounds(0, 0, width, height)
            it.draw(drawableCanvas)

            val blurredBitmap = createBlurredBitmap(bitmap)
            canvas.drawBitmap(blurredBitmap, 0f, 0f, blurPaint)
        }
    }
}
