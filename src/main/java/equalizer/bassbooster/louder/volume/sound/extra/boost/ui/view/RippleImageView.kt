/*
 * Shows a translucent circle that grows from the image center while a touch is held and disappears
 * when the touch ends. A touch down clears any circle and runs a 300 ms animator from radius 0 to
 * half the width. That animator's end, whether natural or forced by end() after release, calls
 * startRipple, which sets the radius straight back to 0.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class RippleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var rippleRadius: Float = 0f
    private var rippleAnimator: ValueAnimator? = null
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x5535E5FF }

    fun startRipple() {
        rippleAnimator?.cancel()
        // Zero duration, so the radius jumps from its current value to 0 and the circle is no
        // longer drawn.
        rippleAnimator = ValueAnimator.ofFloat(rippleRadius, 0f).apply {
            duration = 0
            addUpdateListener {
                rippleRadius = it.animatedValue as Float
                invalidate()
            }
        }
        rippleAnimator?.start()
    }

    /**
     * The getter builds a new animator on each read, sized from the current width.
     */
    private val startAnimator: ValueAnimator
        get() = ValueAnimator.ofFloat(0f, width / 2f).apply {
            duration = 300
            addUpdateListener {
                rippleRadius = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = startRipple()
            })
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rippleRadius > 0) {
            // Centered at width / 2 on both axes.
            canvas.drawCircle(width / 2f, width / 2f, rippleRadius, ripplePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startRipple()
                // Replaces the reset animator that was just started with the grow animator.
                rippleAnimator = startAnimator.apply {
                    start()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // end() jumps the grow animator to its final radius and runs its end listener,
                // which clears the circle.
                postDelayed({
                    rippleAnimator?.end()
                }, 0)
            }
        }
        // Touch handling and the return value are left to ImageView.
        return super.onTouchEvent(event)
    }

    companion object {
        const val UNSET_STATE = 0
    }
}
