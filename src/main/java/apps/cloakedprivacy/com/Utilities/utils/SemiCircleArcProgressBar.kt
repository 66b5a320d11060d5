/*
 * A custom View that draws a half-circle gauge: a grey track arc, a coloured progress arc sized by
 * percent, four dot markers on the arc, four fixed text labels, and a bold centered title above a
 * word-wrapped subtitle. onMeasure makes the view half as tall as it is wide plus 100 px. onDraw
 * builds an ellipse rectangle twice the view height, so only its upper half is visible, and the
 * marker and text helpers position themselves from that rectangle. Each setter and
 * setupSecurityMeterExact writes private fields and then invalidates, so the next onDraw picks up
 * the change. Percent can be set directly or stepped toward a target by a main-looper Handler.
 */
package apps.cloakedprivacy.com.Utilities.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.sin

class SemiCircleArcProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Not clamped here; onDraw turns it into a sweep of percent * 1.8 degrees, so 50 gives 90
     * degrees (arc ends at the top) and 100 gives the full 180.
     */
    var percent = 0
        set(value) { field = value; invalidate() }

    /**
     * Inset of the arc rectangle from the left, top and right edges, so the 15 px round-capped
     * strokes are not clipped.
     */
    private var padding = 25
    private var progressPlaceHolderColor = Color.LTGRAY

    private var progressBarColor = Color.GREEN

    private var progressPlaceHolderWidth = 15

    private var progressBarWidth = 15

    // Label configuration
    private var showLabels = true
    private var labelTextSize = 30f
    private var labelTextColor = Color.BLACK
    private var labelPadding = 30
    private var showMarkers = true
    private var markerRadius = 5f
    private var markerColor = Color.WHITE
    /**
     * setProgressBarColor and setupSecurityMeterExact overwrite this with the progress colour, so
     * the marker outlines follow the bar.
     */
    private var markerStrokeColor = Color.GREEN
    private var markerStrokeWidth = 2f

    // Center text configuration
    private var showTitle = true
    private var titleText = "Advanced Security"
    private var titleTextSize = 40f
    private var titleTextColor = Color.BLACK

    private var showSubtitle = true
    private var subtitleText = "Our standard protection helps keep your accounts and information secure."
    private var subtitleTextSize = 28f
    private var subtitleTextColor = Color.GRAY

    // Animation
    private var animationDuration = 1000L // 1 second
    /**
     * Kept so that a new animateProgress call can remove the pending steps of the previous one
     * before starting.
     */
    private var animationRunnable: Runnable? = null
    /**
     * Bound to the main looper, so every animation step runs on the UI thread, where changing
     * percent and invalidating is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var labelHorizontalMargin = 40f
    private var labelVerticalMargin = 40f


    /**
     * Interpolates percent linearly from its current value to targetPercent over 61 posted steps
     * (0..60), then sets the exact target on one more run. Example: 0 to 75 with 1000 ms gives
     * stepDuration 16 ms (integer division). Step 20 gives 75 * 0.333 = 24.99, truncated to 24.
     */
    private fun animateProgress(targetPercent: Int) {
        // Cancel any ongoing animation
        animationRunnable?.let { handler.removeCallbacks(it) }

        // Captured once, because the percent setter changes percent on every step; reading it live
        // would compound the interpolation.
        val startPercent = percent
        val duration = animationDuration
        val steps = 60
        val stepDuration = duration / steps
        var currentStep = 0

        animationRunnable = object : Runnable {
            override fun run() {
                if (currentStep <= steps) {
                    val progress = currentStep.toFloat() / steps
                    percent = startPercent + ((targetPercent - startPercent) * progress).toInt()
                    invalidate()
                    currentStep++
                    handler.postDelayed(this, stepDuration)
                } else {
                    // This branch does not repost, which ends the chain; it also removes any
                    // truncation left over from the last step.
                    percent = targetPercent
                    invalidate()
                }
            }
        }

        // The first step is posted with no delay; later steps reschedule themselves.
        animationRunnable?.let { handler.post(it) }
    }

    /**
     * Label positions come from fractions of the view size, not from the arc. Example for an
     * 800x500 view: "Enhanced" starts at (200, 166.7) and "Advanced" ends at (600, 166.7). The
     * bottom labels sit labelVerticalMargin above the bottom edge, inset labelHorizontalMargin
     * from each side.
     */
    private fun drawLabelsFixed(canvas: Canvas, arcRectF: RectF) {
        val viewWidth = width
        val viewHeight = height

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = labelTextColor
            textSize = labelTextSize
            isAntiAlias = true
        }

        // 1. Bottom-left: "Standard"
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText("Standard", labelHorizontalMargin, viewHeight - labelVerticalMargin, textPaint)

        // 2. Top-left: "Enhanced"
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText("Enhanced", viewWidth / 4f, viewHeight / 3f, textPaint)

        // 3. Top-right: "Advanced"
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText("Advanced", 3 * viewWidth / 4f, viewHeight / 3f, textPaint)

        // 4. Bottom-right: "High"
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText("High", viewWidth - labelHorizontalMargin, viewHeight - labelVerticalMargin, textPaint)
    }

    /**
     * Places the markers on a circle whose radius is half the rectangle width, centered on the
     * rectangle center, which is the view's bottom edge. Example: width 800 and padding 25 give
     * radius 375. The 120.6° marker lands at x ≈ 400 - 191 = 209, about 323 px above the bottom.
     */
    private fun drawMarkers(canvas: Canvas, arcRectF: RectF) {
        val centerX = arcRectF.centerX()
        val centerY = arcRectF.centerY()
        val radius = arcRectF.width() / 2

        val markerFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = markerColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val markerStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = markerStrokeColor
            style = Paint.Style.STROKE
            strokeWidth = markerStrokeWidth
            isAntiAlias = true
        }

        // Marker positions in degrees, from left (180°) to right (0°)
        val markerPositions = listOf(180f, 180f * 0.67f, 180f * 0.34f, 180f * 0.0f)

        // Angle 180 * 0.67 = 120.6° is 59.4° into the sweep, which is what percent 33 produces (33
        // * 1.8). Likewise 61.2° matches percent 66, so each marker is outlined exactly when the
        // progress arc reaches it.
        markerPositions.forEachIndexed { index, angle ->
            val angleRad = Math.toRadians(angle.toDouble()).toFloat()
            val x = centerX + radius * cos(angleRad)
            val y = centerY - radius * sin(angleRad)

            // Draw filled circle
            canvas.drawCircle(x, y, markerRadius, markerFillPaint)

            // Draw colored stroke circle once the progress reaches this marker
            if (percent >= when (index) {
                    0 -> 0
                    1 -> 33
                    2 -> 66
                    3 -> 100
                    else -> 0
                }
            ) {
                canvas.drawCircle(x, y, markerRadius, markerStrokePaint)
            }
        }
    }


    /**
     * The title baseline is a quarter of the rectangle height above its center. Since the
     * rectangle height is 2h - 2p, that is y = (h + p) / 2; for h = 500 and p = 25, y = 262.5.
     * Subtitle lines follow below it.
     */
    private fun drawTitleAndSubtitle(canvas: Canvas, arcRectF: RectF) {
        val centerX = arcRectF.centerX()
        val centerY = arcRectF.centerY()
        val textYPosition = centerY - arcRectF.height() / 4 // Start 1/4 up from center

        // Draw title if enabled
        if (showTitle) {
            val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = titleTextColor
                textSize = titleTextSize
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true
            }

            canvas.drawText(titleText, centerX, textYPosition, titlePaint)
        }

        // Draw subtitle if enabled
        if (showSubtitle) {
            val subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = subtitleTextColor
                textSize = subtitleTextSize
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
            }

            // Split subtitle into multiple lines if needed
            val maxWidth = arcRectF.width() * 0.7f
            val words = subtitleText.split(" ")
            val lines = mutableListOf<String>()
            var currentLine = ""

            for (word in words) {
                val testLine = if (currentLine.isEmpty()) word else "$currentLine $word"
                if (subtitlePaint.measureText(testLine) <= maxWidth) {
                    currentLine = testLine
                } else {
                    lines.add(currentLine)
                    currentLine = word
                }
            }
            // Flushes the last partial line. For an empty subtitle, the single empty word never
            // makes the line non-empty, so nothing is drawn.
            if (currentLine.isNotEmpty()) {
                lines.add(currentLine)
            }

            // Draw each line below the title position
            var y = textYPosition + titleTextSize + 20
            lines.forEach { line ->
                canvas.drawText(line, centerX, y, subtitlePaint)
                y += subtitleTextSize + 5
            }
        }
    }

    /**
     * Draw order sets the layering: track, progress, markers, labels, then center text, each
     * painted over the previous.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewWidth = width
        val viewHeight = height

        // The bottom edge at 2 * height - padding puts the ellipse center on the view's bottom
        // edge, so only the upper half falls inside the view.
        val arcRectF = RectF(
            padding.toFloat(),
            padding.toFloat(),
            (viewWidth - padding).toFloat(),
            (viewHeight * 2 - padding).toFloat()
        )

        // Background arc
        val placeHolderPaint = Paint().apply {
            color = progressPlaceHolderColor
            style = Paint.Style.STROKE
            strokeWidth = progressPlaceHolderWidth.toFloat()
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
        // Android measures angles clockwise from 3 o'clock, so starting at 180 with a sweep of 180
        // traces the upper half from left, over the top, to right.
        canvas.drawArc(arcRectF, 180f, 180f, false, placeHolderPaint)

        // Progress arc
        val progressPaint = Paint().apply {
            color = progressBarColor
            style = Paint.Style.STROKE
            strokeWidth = progressBarWidth.toFloat()
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
        canvas.drawArc(arcRectF, 180f, percent * 1.8f, false, progressPaint)

        // Draw markers
        if (showMarkers) {
            drawMarkers(canvas, arcRectF)
        }

        // Draw labels
        if (showLabels) {
            drawLabelsFixed(canvas, arcRectF)
        }

        // Draw center text
        if (showTitle || showSubtitle) {
            drawTitleAndSubtitle(canvas, arcRectF)
        }
    }

    /**
     * Ignores the height spec and both spec modes. Height is always width / 2 + 100; for example,
     * 800 gives 500.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width / 2 + 100 // Extra space for text
        setMeasuredDimension(width, height)
    }

    fun setLabelHorizontalMargin(margin: Float) {
        labelHorizontalMargin = margin
        invalidate()
    }

    fun setLabelPadding(padding: Int) {
        labelPadding = padding
        invalidate()
    }

    fun setLabelTextColor(color: Int) {
        labelTextColor = color
        invalidate()
    }

    fun setLabelTextSize(size: Float) {
        labelTextSize = size
        invalidate()
    }

    fun setLabelVerticalMargin(margin: Float) {
        labelVerticalMargin = margin
        invalidate()
    }

    fun setMarkerColor(color: Int) {
        markerColor = color
        invalidate()
    }

    fun setMarkerRadius(radius: Float) {
        markerRadius = radius
        invalidate()
    }

    fun setMarkerStrokeWidth(width: Float) {
        markerStrokeWidth = width
        invalidate()
    }

    /**
     * Also recolours the marker outline, keeping markers and bar the same colour.
     */
    fun setProgressBarColor(color: Int) {
        progressBarColor = color
        markerStrokeColor = color
        invalidate()
    }

    fun setProgressBarWidth(width: Int) {
        progressBarWidth = width
        invalidate()
    }

    fun setProgressPlaceHolderColor(color: Int) {
        progressPlaceHolderColor = color
        invalidate()
    }

    fun setProgressPlaceHolderWidth(width: Int) {
        progressPlaceHolderWidth = width
        invalidate()
    }

    fun setShowLabels(show: Boolean) {
        showLabels = show
        invalidate()
    }

    fun setShowMarkers(show: Boolean) {
        showMarkers = show
        invalidate()
    }

    /**
     * Applies the security meter styling: green progress arc, black title, gray subtitle
     * @param percent Progress percentage (0-100)
     * @param animate Whether to animate the progress change
     */
    fun setupSecurityMeterExact(percent: Int, animate: Boolean = true) {

        // Resets every styling field to fixed values, discarding earlier setter calls. No
        // invalidate happens until the percent is applied at the end.
        labelHorizontalMargin = 40f
        labelVerticalMargin = 40f
        progressPlaceHolderColor = Color.parseColor("#E0E0E0")
        progressBarColor = Color.parseColor("#4CAF50") // Green

        progressPlaceHolderWidth = 15
        progressBarWidth = 15

        // Labels configuration
        showLabels = true
        labelTextSize = 30f
        labelTextColor = Color.DKGRAY // Dark gray
        labelPadding = 30

        // Markers configuration - white with green border
        showMarkers = true
        markerRadius = 5f
        markerColor = Color.WHITE
        // Must come after the progressBarColor assignment, or the outline would keep the previous
        // colour.
        markerStrokeColor = progressBarColor // Match progress color
        markerStrokeWidth = 2f

        // Center text configuration
        showTitle = true
        titleText = "Advanced Security"
        titleTextSize = 40f
        titleTextColor = Color.BLACK // Black

        showSubtitle = true
        subtitleText = "Our standard protection helps keep your accounts and information secure."
        subtitleTextSize = 28f
        subtitleTextColor = Color.GRAY

        // The animated path starts from whatever percent is currently shown. The direct path
        // relies on the percent setter, which already invalidates.
        if (animate) {
            animateProgress(percent)
        } else {
            this.percent = percent
            invalidate()
        }

    }

}
