/*
 * Plots regionCount values, each from -15 to 15, as points at cell centers across the width. The
 * points are joined by cubic curves whose control points lie level with each end. progressArray
 * supplies the values and setNumRegions the count; the setter rejects arrays whose size differs
 * from regionCount, so setNumRegions must come before a progressArray of the new size. A disabled
 * view redraws the curve in a dimmer color.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.CurveSettings

/**
 * Curve view
 */
class SpectrumCurveView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private var cellWidth = 0f
    private var regionCount = 10
    private val dotRadius = 10f
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val curvePath = Path()
    /**
     * Starts as 10 zeros, which draw a flat line at mid height.
     */
    private var progressValues = FloatArray(regionCount) { 0f }

    /**
     * Maps -15 to the bottom, 0 to h / 2 and 15 to the top; e.g. h 300 and v 5 give 300 - 20 / 30
     * * 300 = 100.
     */
    private fun progressToY(v: Float, h: Float): Float = h - (v + 15f) / 30f * h

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One segment per adjacent pair, from the center of cell it to that of cell it + 1.
        repeat(regionCount - 1) {
            val startX = (it + 0.5f) * cellWidth
            val startY = progressToY(progressValues[it], height.toFloat())
            val endX = (it + 1.5f) * cellWidth
            val endY = progressToY(progressValues[it + 1], height.toFloat())
            curvePath.reset()
            curvePath.moveTo(startX, startY)
            // Control points sit 0.6 of a cell from each end when smooth, else 0.5; both keep the
            // curve level at every point.
            if (CurveSettings.smooth) {
                val coefficient = 0.6f
                curvePath.cubicTo(
                    startX + cellWidth * coefficient, startY,
                    endX - cellWidth * coefficient, endY, endX, endY
                )
            } else {
                val coefficient = 0.5f
                curvePath.cubicTo(
                    startX + cellWidth * coefficient, startY,
                    endX - cellWidth * coefficient, endY, endX, endY
                )
            }
            canvas.drawCircle(startX, startY, dotRadius, dotPaint)
            canvas.drawPath(curvePath, curvePaint)
        }
        // The last point has no outgoing segment, so its dot is drawn after the loop.
        canvas.drawCircle(
            (regionCount - 1 + 0.5f) * cellWidth,
            progressToY(progressValues[regionCount - 1], height.toFloat()),
            dotRadius, dotPaint
        )
    }

    init {
        dotPaint.style = Paint.Style.FILL
        // Dots are filled with a transparent color, so only the curve shows.
        dotPaint.color = Color.TRANSPARENT
        curvePaint.style = Paint.Style.STROKE
        curvePaint.color = Color.parseColor("#02DEFF")
        curvePaint.strokeWidth = 3f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cellWidth = w.toFloat() / regionCount
    }

    override fun setEnabled(enabled: Boolean) {
        // The color and the redraw change only on an actual state switch.
        if (isEnabled != enabled) {
            if (enabled) {
                curvePaint.color = Color.parseColor("#02DEFF")
            } else {
                curvePaint.color = Color.parseColor("#36DFE4E6")
            }
            postInvalidate()
        }
        super.setEnabled(enabled)
    }

    fun setNumRegions(numRegions: Int) {
        // progressValues keeps its old size; set a progressArray of the new size next, because
        // onDraw reads regionCount entries from it.
        regionCount = numRegions
        cellWidth = width.toFloat() / regionCount
        postInvalidate()
    }

    var progressArray: FloatArray
        get() = progressValues
        set(value) {
            if (value.size != regionCount) {
                throw IllegalArgumentException("Progress array size must be equal to $regionCount")
            }
            // The array is kept by reference, so later writes by the caller show on the next
            // redraw.
            progressValues = value
            postInvalidate()
        }
}
