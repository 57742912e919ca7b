/*
 * Draws a single line of text that, when wider than the padded view width, scrolls left in a loop
 * with a second copy trailing one gap behind, and otherwise sits still, either left-aligned or
 * centered. setText is the entry point: it posts work that measures the text against the laid-out
 * width, builds edge fade gradients from a solid background color, and then calls startScroll.
 * startScroll drives scrollOffset through a ValueAnimator, and onDraw turns scrollOffset into text
 * positions. stopScroll runs on detach, on hide and before every new pass, and cancels the
 * animator. onMeasure fixes a wrap_content height from the text size and the padding.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import kotlin.math.abs

class MarqueeView : View {
    private var density = 2f
    private var scaledDensity = 2f
    // 对齐方式：1 为左对齐，其他值居中
    private var alignMode: Int = 1
    private var fontResId: Int
    private var textSize: Float
    private var textColor: Int
    var text: String = ""
        private set
    /**
     * Lazy so that color, size and font are read at the first measure or draw, after the
     * constructor has assigned them; later changes to those fields would not reach the paint.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = textColor
            textSize = this@MarqueeView.textSize
            typeface = ResourcesCompat.getFont(context, fontResId)
            isAntiAlias = true
        }
    }

    private val shadowPaint: Paint by lazy {
        Paint()
    }

    /**
     * Measured pixel width of text, refreshed only inside the work posted by setText.
     */
    private var textWidth = 0
    private var fadeWidth: Float
    private var scrollGap: Float
    /**
     * Milliseconds of animation per scrolled pixel; a whole pass lasts (textWidth + scrollGap) *
     * pixelDuration.
     */
    private var pixelDuration: Long
    /**
     * Delay in ms before the first pass after setText; restartDelay is the pause between later
     * passes.
     */
    private var initialDelay: Long
    private var restartDelay: Long
    /**
     * True when the text plus horizontal padding is wider than the view; it decides scrolling, the
     * second copy and the fades.
     */
    private var needsMarquee = false
    private var animator: ValueAnimator? = null
    /**
     * Pixels the text has moved left from paddingStart.
     */
    private var scrollOffset = 0
    /**
     * Null until setText finds a ColorDrawable background and a positive fadeWidth; while a shader
     * is null its fade is skipped.
     */
    private var leftFadeShader: LinearGradient? = null
    private var rightFadeShader: LinearGradient? = null
    /**
     * Reused on every draw instead of allocating a new Rect.
     */
    private val clipBounds = Rect()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Screen densities
        val dm = context.applicationContext.resources.displayMetrics
        // Must be set before the attribute defaults below, which convert dp and sp through these
        // fields.
        density = dm.density
        scaledDensity = dm.scaledDensity

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MarqueeView, 0, 0)

        // Text size
        textSize = typedArray.getDimension(
            R.styleable.MarqueeView_mqTextSize,
            spToPx(12f).toFloat()
        )

        textColor = typedArray.getColor(
            R.styleable.MarqueeView_mqTextColor,
            Color.BLACK
        )

        fontResId = typedArray.getResourceId(R.styleable.MarqueeView_mqTextFont, R.font.mm)

        val initialText = typedArray.getString(R.styleable.MarqueeView_mqText) ?: ""

        // Get the gradient width
        fadeWidth = typedArray.getDimension(R.styleable.MarqueeView_mqShadowWidth, dpToPx(14f).toFloat())

        // Pixel gap between the end of one copy and the start of the next.
        scrollGap = typedArray.getDimension(R.styleable.MarqueeView_mqScrollGap, dpToPx(133f).toFloat())

        pixelDuration = typedArray.getInt(R.styleable.MarqueeView_mqSpeed, 12).toLong()
        initialDelay =
            typedArray.getInt(R.styleable.MarqueeView_mqDelay, 10000).toLong()
        restartDelay =
            typedArray.getInt(R.styleable.MarqueeView_mqDelayRestart, 1000).toLong()

        alignMode = typedArray.getInt(R.styleable.MarqueeView_mqGravity, 1)
        typedArray.recycle()
        // With an empty or missing mqText this returns at once, because text already equals "", so
        // nothing is posted until a later setText.
        setText(initialText, false)
    }

    /**
     * Convert dp to pixels
     */
    private fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel: 14dp at density 2.625 is 36.75, plus 0.5, truncated to 37.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Convert sp to pixels
     */
    private fun spToPx(sp: Float): Int {
        return (sp * scaledDensity + 0.5f).toInt()
    }

    /**
     * Set text
     *
     * @param text Text
     */
    fun setText(text: String, forceRelayout: Boolean) {
        // The same text without forceRelayout is a no-op, so repeated identical updates do not
        // reset the scroll.
        if (text == this.text && !forceRelayout) {
            return
        }
        this.text = text
        // Stops any pass in progress and resets the offset before the new text is drawn.
        stopScroll()
        // 确保视图完成布局后再进行后续操作
        post {
            // Runs after pending layout so that width is known; the work is skipped unless the
            // view is VISIBLE, and setVisibility replays it with forceRelayout when the view is
            // shown.
            if (visibility == VISIBLE) {
                // Fades are tinted to a solid background so the edges blend into it; other
                // backgrounds get no new gradients.
                if (background is ColorDrawable) {
                    // 透明渐变色
                    val bgColor = (background as ColorDrawable).color
                    val startColor = ColorDrawable(bgColor).also {
                        // Setting alpha on a ColorDrawable scales its color's alpha, so startColor
                        // keeps the background alpha and endColor is fully transparent.
                        it.alpha = 255
                    }.color

                    val endColor = ColorDrawable(bgColor).also {
                        it.alpha = 0
                    }.color

                    // Each gradient spans fadeWidth inside the padding, placed from the current
                    // width; the left one runs from opaque to clear, the right one from clear to
                    // opaque.
                    if (fadeWidth > 0) {
                        // 左侧渐变色
                        leftFadeShader = LinearGradient(
                            paddingStart.toFloat(),
                            0f,
                            paddingStart + fadeWidth,
                            0f,
                            startColor,
                            endColor,
                            Shader.TileMode.CLAMP
                        )
                        // 右侧渐变色
                        rightFadeShader = LinearGradient(
                            width - paddingEnd - fadeWidth,
                            0f,
                            width - paddingEnd.toFloat(),
                            0f,
                            endColor,
                            startColor,
                            Shader.TileMode.CLAMP
                        )
                    }
                }

                // 测量文本宽度
                textWidth = textPaint.measureText(this.text).toInt()
                // Example: width 300, padding 10 on each side and text 290 px give 310 > 300, so
                // the text scrolls.
                needsMarquee = paddingStart + textWidth + paddingEnd > width
                startScroll(false)
            }
        }
    }

    /**
     * 启动滚动
     *
     * @param delay 为 true 时使用 restartDelay 延迟，否则使用 initialDelay 延迟
     */
    private fun startScroll(delay: Boolean) {
        // The offset resets even when not scrolling, so static text always starts at paddingStart.
        scrollOffset = START_OFFSET
        if (!needsMarquee) {
            // 不需要跑马灯效果，静态显示
            invalidate()
            return
        }
        invalidate()
        // Cancels any prior animator so that only one pass drives scrollOffset.
        stopScroll()

        // 创建滚动动画
        animator = ValueAnimator.ofInt(
            START_OFFSET,
            (textWidth + scrollGap).toInt()
        ).apply {
            // Example: 200 px of text, a 399 px gap and 12 ms per pixel give (200 + 399) * 12 =
            // 7188 ms.
            duration = ((textWidth + scrollGap) * pixelDuration).toLong()
            interpolator = LinearInterpolator()
            repeatCount = 0
            addUpdateListener {
                scrollOffset = it.animatedValue as Int
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Posting moves the next pass out of the end callback; startScroll(true) uses
                    // restartDelay, so the loop continues until stopScroll removes this listener.
                    post {
                        startScroll(true)
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            // The first pass waits initialDelay, and each later loop waits restartDelay.
            startDelay = if (delay) restartDelay else initialDelay
            start()
        }
    }

    /**
     * Stop scrolling
     */
    fun stopScroll() {
        animator?.apply {
            // Listeners are removed first because cancel also reports onAnimationEnd, which would
            // otherwise post a new pass and restart the loop.
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        animator = null
        scrollOffset = START_OFFSET
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the loop so that no animator keeps invalidating a detached view.
        stopScroll()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 计算文本绘制位置
        val xPos = if (needsMarquee || alignMode == 1) {
            paddingStart - scrollOffset.toFloat()
        } else {
            paddingStart + (width - paddingStart - paddingEnd - textWidth) / 2f
        }
        clipBounds.left = paddingStart
        clipBounds.top = paddingTop
        clipBounds.right = width - paddingEnd
        clipBounds.bottom = height - paddingBottom
        // Clips both copies and the fades to the padded area. The baseline textSize + (height -
        // textSize) / 2 - 1sp centers a box of textSize height and lifts it by 1sp: height 60,
        // textSize 36 and scaledDensity 3 give 36 + 12 - 3 = 45.
        canvas?.clipRect(clipBounds)

        // 第一个文本
        canvas?.drawText(
            text,
            xPos,
            textSize + (height - textSize) / 2f - spToPx(1f),
            textPaint
        )

        if (needsMarquee) {
            // The second copy follows one textWidth plus scrollGap behind the first.
            val secondXPos = xPos + textWidth + scrollGap
            // 第二个文本
            canvas?.drawText(
                text,
                secondXPos,
                textSize + (height - textSize) / 2f - spToPx(1f),
                textPaint
            )
            // With paddingStart 0 this holds while the offset is below textWidth, that is, while
            // part of the first copy is still at or right of the left edge; isRunning is false
            // during the start delay, so text at rest is not faded on the left.
            if (abs(xPos) < textWidth - paddingStart) {
                if (animator?.isRunning == true && leftFadeShader != null) {
                    shadowPaint.setShader(leftFadeShader)
                    canvas?.drawRect(
                        paddingStart.toFloat(),
                        0f,
                        paddingStart + fadeWidth,
                        height.toFloat(),
                        shadowPaint
                    )
                }
            }
            // The right fade is drawn whenever scrolling is needed and the shader exists,
            // including during delays.
            rightFadeShader?.apply {
                shadowPaint.setShader(this)
                canvas?.drawRect(
                    width - paddingEnd - fadeWidth,
                    0f,
                    width - paddingEnd.toFloat(),
                    height.toFloat(),
                    shadowPaint
                )
            }


        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Only for AT_MOST height: the height becomes the text size plus vertical padding, with
        // each side at least 3dp, and other modes keep super's result; e.g. textSize 36 px, zero
        // padding and density 3 give 9 + 36 + 9 = 54.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            val minPadding = dpToPx(3f)
            val top =
                if (paddingTop < minPadding) minPadding else paddingTop  // 不小于3dp
            val bottom =
                if (paddingBottom < minPadding) minPadding else paddingBottom
            setMeasuredDimension(
                width,
                (top + textSize + bottom).toInt()
            )
        }
    }

    override fun setVisibility(visibility: Int) {
        // An unchanged value is forwarded to super without restarting or stopping anything.
        if (this.visibility == visibility) {
            super.setVisibility(visibility)
            return
        }

        super.setVisibility(visibility)
        // Becoming visible forces a full re-measure and a restart of the scroll; any other state
        // stops it.
        if (visibility == VISIBLE) {
            setText(text, true)
        } else {
            stopScroll()
        }
    }

    companion object {
        /**
         * The offset at which the first copy starts exactly at paddingStart.
         */
        const val START_OFFSET = 0
    }
}
