/*
 * Draws a half-circle gauge that fills from left to right as progress goes from 0 to 1. Four dots
 * sit along the arc with optional labels, and a round marker shows the current value. The init
 * block reads XML attributes into the paints once. onMeasure picks a height from the width,
 * onSizeChanged then sets arcBounds and the gradient shader, and onDraw reads both, so drawing
 * depends on onSizeChanged having run. Setting progress or the labels calls invalidate so the view
 * is redrawn.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import apps.cloakedprivacy.com.R

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class SemicircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var progress: Float = 0f
        set(value) {
            // Values outside 0..1 are clamped: 1.4 becomes 1 and -0.2 becomes 0, so the arc never
            // sweeps past 180 degrees.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * The progress marker is a disc filled with endColor, with a white ring drawn over its edge.
     */
    private val markerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val markerStrokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val smallMarkerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val smallMarkerStrokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = resources.getColor(R.color.progress_bar_label_color)
        textSize = dpToPx(10f)
    }

    private var arcBounds: RectF = RectF()
    private var startColor: Int = Color.parseColor("#AAF67B")
    private var endColor: Int = Color.parseColor("#42CD10")
    /**
     * There is one label per dot; the blank first and last entries leave the end dots unlabelled
     * by default.
     */
    private var markerLabels = arrayOf("", "Enhanced", "Advanced", "")
    private val textMarginDp = 5 // Margin for text from the arc in DP
    private val horizontalPaddingDp = 15f // Padding on each side of the progress bar
    private val verticalPaddingBottomDp = 10f // Padding at the bottom
    private val verticalPaddingTopDp = 20f // Padding at the top

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SemicircularProgressBar)

        try {
            // Customize progress bar properties
            backgroundPaint.color = a.getColor(R.styleable.SemicircularProgressBar_progressBackgroundColor, Color.parseColor("#D7D7D7"))

            startColor = a.getColor(R.styleable.SemicircularProgressBar_progressColor, Color.parseColor("#AAF67B"))
            // endColor is always derived here as startColor darkened to 70%, so it does not come
            // from XML.
            endColor = darkenColor(startColor)

            val defaultStrokeWidth = dpToPx(16f)
            val strokeWidth = a.getDimension(R.styleable.SemicircularProgressBar_progressWidth, defaultStrokeWidth)
            backgroundPaint.strokeWidth = strokeWidth
            progressPaint.strokeWidth = strokeWidth

            progress = a.getFloat(R.styleable.SemicircularProgressBar_initialProgress, 0f)

            // Set marker properties based on stroke width
            markerPaint.color = endColor
            smallMarkerStrokePaint.color = startColor
            // Ring widths scale with the arc stroke: with the 16dp default, the marker ring is
            // 2.4dp and the dot ring 1.2dp.
            markerStrokePaint.strokeWidth = strokeWidth * 0.15f
            smallMarkerStrokePaint.strokeWidth = strokeWidth * 0.075f

            textPaint.textSize = a.getDimension(R.styleable.SemicircularProgressBar_markerTextSize, dpToPx(5f))
            textPaint.color = a.getColor(R.styleable.SemicircularProgressBar_markerTextColor, Color.BLACK)
        } finally {
            // recycle sits in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    /**
     * Multiplies red, green and blue by factor and keeps alpha, so a channel of 200 becomes 140 at
     * 0.7; the clamp only matters for a factor above 1.
     */
    private fun darkenColor(color: Int, factor: Float = 0.7f): Int {
        val a = Color.alpha(color)
        val r = (Color.red(color) * factor).toInt()
        val g = (Color.green(color) * factor).toInt()
        val b = (Color.blue(color) * factor).toInt()
        return Color.argb(a, r.coerceIn(0, 255), g.coerceIn(0, 255), b.coerceIn(0, 255))
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val paddingBottom = dpToPx(verticalPaddingBottomDp) // Reduce bottom padding
        val centerY = height - paddingBottom
        // The radius comes from arcBounds; centerX and centerY must match the centre used in
        // onSizeChanged, or the dots would drift off the arc.
        val radius = (arcBounds.right - arcBounds.left) / 2f

        // Draw the background arc
        canvas.drawArc(arcBounds, 180f, 180f, false, backgroundPaint)

        // Draw the progress arc
        if (progress > 0) {
            // Starting at 180 degrees (the left end) and sweeping clockwise covers the upper half;
            // progress 0.5 sweeps 90 degrees and stops at the top.
            canvas.drawArc(arcBounds, 180f, 180f * progress, false, progressPaint)
        }

        // Draw label markers
        val labelPositions = floatArrayOf(0f, 0.33f, 0.66f, 1f)
        val textMarginPx = dpToPx(textMarginDp.toFloat())

        for (i in labelPositions.indices) {
            // The angle runs from pi at the left end to 2pi at the right end. For 0.33 it is about
            // 1.33pi, giving x near centerX - 0.5*radius and y near centerY - 0.87*radius, which
            // is above the centre because screen y grows downward.
            val angle = Math.PI + labelPositions[i] * Math.PI
            val x = (cos(angle) * radius + centerX).toFloat()
            val y = (sin(angle) * radius + centerY).toFloat()

            // Draw small marker dots and their strokes
            val smallMarkerRadius = backgroundPaint.strokeWidth * 0.2f
            canvas.drawCircle(x, y, smallMarkerRadius, smallMarkerPaint)
            canvas.drawCircle(x, y, smallMarkerRadius, smallMarkerStrokePaint)

            // Draw text labels with dynamic margins
            var textX = x
            var textY = y
            // The end labels sit beside their dots. The middle two sit above the stroke:
            // right-aligned at the left dot so the text ends there, and left-aligned at the right
            // dot so it starts there.
            when (i) {
                0 -> {
                    textX += dpToPx(5f)  // 5dp to the right
                    textY -= dpToPx(0f)
                    textPaint.textAlign = Paint.Align.LEFT
                    textPaint.color = Color.BLACK
                    canvas.drawText(markerLabels[i], textX, textY, textPaint)
                }
                1 -> {
                    val textHeight = textPaint.descent() - textPaint.ascent()
                    // The label is raised by half the stroke plus half the text height so it
                    // clears the arc.
                    textY = y - backgroundPaint.strokeWidth * 0.5f - textHeight * 0.5f
                    textPaint.textAlign = Paint.Align.RIGHT
                    textPaint.color = resources.getColor(R.color.progress_bar_label_color)
                    textPaint.textSize = dpToPx(10f)
                    canvas.drawText(markerLabels[i], textX, textY, textPaint)
                }
                2 -> {
                    val textHeight = textPaint.descent() - textPaint.ascent()
                    textY = y - backgroundPaint.strokeWidth * 0.5f - textHeight * 0.5f
                    textPaint.textAlign = Paint.Align.LEFT
                    textPaint.color = resources.getColor(R.color.progress_bar_label_color)
                    textPaint.textSize = dpToPx(10f)
                    canvas.drawText(markerLabels[i], textX, textY, textPaint)
                }
                3 -> {
                    textX -= dpToPx(30f)  // 30dp to the left
                    textY -= dpToPx(0f)
                    textPaint.textAlign = Paint.Align.CENTER
                    textPaint.color = Color.BLACK
                    canvas.drawText(markerLabels[i], textX, textY, textPaint)
                }
            }
        }

        // Reset text alignment and color to the default
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.BLACK

        // Draw the progress marker
        val progressAngle = Math.PI + progress * Math.PI
        val progressX = (cos(progressAngle) * radius + centerX).toFloat()
        val progressY = (sin(progressAngle) * radius + centerY).toFloat()
        // At 0.6 of the stroke width, the disc is 1.2 times as wide as the arc.
        val markerRadius = backgroundPaint.strokeWidth * 0.6f
        canvas.drawCircle(progressX, progressY, markerRadius, markerPaint)
        canvas.drawCircle(progressX, progressY, markerRadius, markerStrokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Calculate the radius based on the view width and horizontal padding
        val radius = (width - dpToPx(horizontalPaddingDp) * 2) / 2

        // Calculate the height as the radius plus stroke width and vertical padding
        val height = (backgroundPaint.strokeWidth + radius + dpToPx(verticalPaddingTopDp) + dpToPx(verticalPaddingBottomDp)).toInt()

        val desiredHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val desiredHeightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Example with width 360px, 1 px per dp and a 16px stroke: the radius is (360-30)/2 = 165
        // and the height is 16+165+20+10 = 211. EXACTLY keeps the parent's height, AT_MOST caps
        // 211 at the offered size, and UNSPECIFIED uses 211.
        val finalHeight = when (desiredHeightMode) {
            MeasureSpec.EXACTLY -> desiredHeightSize
            MeasureSpec.AT_MOST -> min(height, desiredHeightSize) // Take into account the height mode
            else -> height
        }

        setMeasuredDimension(width, finalHeight)
    }

    /**
     * The radius is the smaller of the width-based value and the space the height leaves after
     * stroke and padding. With width 360 and height 150 at 1 px per dp, the radius is min(165,
     * 104) = 104.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Adjust arcBounds to take into account the horizontal padding
        val radius = ((width - dpToPx(horizontalPaddingDp) * 2) / 2).coerceAtMost(
            height - backgroundPaint.strokeWidth - dpToPx(verticalPaddingTopDp + verticalPaddingBottomDp)
        )

        val centerX = width / 2f
        val centerY = height - dpToPx(verticalPaddingBottomDp) // Reduce bottom padding

        // This is a full square around the centre; the arcs drawn in it use only its top half.
        arcBounds = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

        // The gradient spans the whole view width, so the arc's colour depends on x position
        // rather than on progress; CLAMP holds the end colours beyond that span.
        progressPaint.shader = LinearGradient(
            0f,
            0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    // Allow the labels to be set from outside the custom view
    fun setMarkerLabels(labels: Array<String>) {
        // Arrays of any other length are ignored, because onDraw reads exactly indexes 0 to 3; the
        // caller's array is kept by reference.
        if (labels.size == 4) {
            markerLabels = labels
            invalidate()
        }
    }
}
