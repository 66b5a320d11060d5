/*
 * An image view that draws its picture clipped to a circle, with an optional solid fill behind it
 * and a stroked ring around it. Styled attributes are read once at construction and set the border
 * width, the colours and the overlay flag. onDraw then works out every radius again from the
 * view's current width and height, so the circle follows any resize.
 */
package apps.cloakedprivacy.com.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import apps.cloakedprivacy.com.R

/**
 * Draws its image cropped to a circle, with an optional fill behind it and a border around it.
 */
class Theme1CircleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * A stroke-style paint draws only a ring, borderWidth thick, centred on whatever radius is
     * passed to drawCircle.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val clipPath = Path()
    private var borderWidth = 0f
    private var borderOverlay = false

    /**
     * When an attribute is absent, the default is used: no border, black border colour, no overlay
     * and a transparent fill, which onDraw treats as no fill at all.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        try {
            borderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0f)
            borderPaint.color = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
            borderPaint.strokeWidth = borderWidth
            borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
            fillPaint.color = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT)
        } finally {
            // Recycling in finally returns the typed array even if one of the reads throws.
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Half the shorter side keeps the circle whole in a view that isn't square. For example, a
        // 200x120 view gets outer 60, centred at (100, 60).
        val outer = minOf(width, height) / 2f
        // Without overlay the image shrinks so that the border sits outside it.
        val radius = if (borderOverlay) outer else outer - borderWidth

        // A transparent fill is skipped rather than drawn.
        if (fillPaint.color != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, radius, fillPaint)
        }
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        // The clip is limited to the image between save and restore, so the border drawn
        // afterwards is not cut off by it.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0f) {
            // The stroke is centred half a width inside outer, so the ring covers outer -
            // borderWidth to outer. With outer 60 and width 4, the stroke sits at 58 and covers 56
            // to 60, which is exactly the image radius when overlay is off.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint)
        }
    }
}
