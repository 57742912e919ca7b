/*
 * Draws a horizontal slider and turns touches into progress between 0 and maxProgress. Drags go
 * through moveTo, which sets progress and reports it to the single listener. onDraw reads
 * progress, maxProgress and the animated activeColor, and each setter invalidates the view so the
 * next frame shows the change. setActive changes only the colour, not whether touches are taken;
 * isEnabled decides that.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Horizontal slider: a track, the filled part up to the progress and a thumb. Dragging moves the
 * progress and reports start, change and stop; setting the progress from code reports nothing.
 */
open class ProgressSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnProgressChangeListener {
        fun onStartTrackingTouch(progress: Float)
        fun onProgressChanged(progress: Float)
        fun onStopTrackingTouch(progress: Float)
    }

    var maxProgress = 100f
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0f
        set(value) {
            // Clamped on every set: with the default max, 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, maxProgress)
            invalidate()
        }

    private var listener: OnProgressChangeListener? = null
    private val density = resources.displayMetrics.density
    /**
     * 8 dp, which is 16 px at density 2.
     */
    private val thumbRadius = 8 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF555555")
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private var activeColor = ACTIVE
    private var colorAnimator: ValueAnimator? = null

    fun setProgress(progress: Int) {
        this.progress = progress.toFloat()
    }

    fun setMChangeListener(l: OnProgressChangeListener?) {
        listener = l
    }

    /**
     * An inactive slider is drawn grey; with animate the colour fades over 200 ms.
     */
    fun setActive(active: Boolean, animate: Boolean) {
        val target = if (active) ACTIVE else INACTIVE
        // A running fade is cancelled first so it cannot overwrite the new colour; the new fade
        // starts from the current colour, which may be mid-fade.
        colorAnimator?.cancel()
        if (!animate) {
            activeColor = target
            invalidate()
            return
        }
        colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), activeColor, target).apply {
            duration = 200
            addUpdateListener {
                activeColor = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    /**
     * The track is inset by the thumb radius at both ends so the thumb circle is not cut off at 0
     * or at max.
     */
    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested height is the thumb diameter plus vertical padding, for example 32 px plus
        // padding at density 2.
        val h = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // At width 200, no padding and density 2, the track spans 16 to 184, so progress 50 of 100
        // draws the thumb at x 100.
        val x = trackStart + (trackEnd - trackStart) * (if (maxProgress > 0) progress / maxProgress else 0f)
        canvas.drawLine(trackStart, cy, trackEnd, cy, trackPaint)
        fillPaint.color = activeColor
        canvas.drawLine(trackStart, cy, x, cy, fillPaint)
        canvas.drawCircle(x, cy, thumbRadius, fillPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(progress)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(progress)
            }
        }
        // Returning true claims the gesture so that MOVE and UP events arrive here.
        return true
    }

    /** The whole width maps onto 0..maxProgress, so the ends are easy to reach. */
    private fun moveTo(x: Float) {
        val span = width - paddingLeft - paddingRight
        // At width 200 with no padding, a touch at x 100 gives 50 of 100; touches past either edge
        // are clamped by the progress setter.
        progress = if (span > 0) (x - paddingLeft) / span * maxProgress else 0f
        listener?.onProgressChanged(progress)
    }

    private companion object {
        val ACTIVE = Color.parseColor("#FF35E5FF")
        val INACTIVE = Color.parseColor("#FF9E9E9E")
    }
}
