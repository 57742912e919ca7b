/*
 * Draws 55 vertical gradient bars in the odd-numbered slots of 109 equal-width slots, so each bar
 * is followed by a gap. Bar heights are scaled against maxValue minus minValue.
 * setSpectrumDataList turns input values, padded with a zero at both ends, into those heights by
 * inserting two linear steps between neighbours, then requests a redraw.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.BaseSpectrumView

class MiniPlayerSpectrumView(context: Context, attributeSet: AttributeSet) :
    BaseSpectrumView(context, attributeSet) {

    private var barWidth = 0f
    private var barTop = 0f
    private var maxValue = 128f
    private var minValue = 0f
    /**
     * Equals 3 * (input size + 1) + 1, so the 55 heights come from exactly 17 input values; larger
     * input runs past the array, and smaller input leaves the tail from the previous call.
     */
    private val sampleCount = 55
    private val segmentCount = 109
    private var heights = FloatArray(sampleCount) { 0f }
    private val startColor = -13841669
    private val endColor = -13239064
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Odd i from 1 to 109 gives 55 bars; bar i / 2 spans slots i - 1 to i.
        for (i in 1..segmentCount) {
            if (i % 2 != 0) {
                // Fraction of the height taken from max - min: with max 128, min 0 and value 64,
                // barTop is half the height. Each bar gets a new gradient running from startColor
                // at its top to endColor at the bottom.
                barTop = (1 - heights[i / 2] / (maxValue - minValue)) * height
                // 绑定渐变器
                barPaint.shader =
                    LinearGradient(
                        0f, barTop, 0f,
                        height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP
                    )
                canvas.drawRect(
                    (i - 1) * barWidth,
                    barTop,
                    i * barWidth,
                    height.toFloat(),
                    barPaint
                )
            }
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CommonSeekBar)
        maxValue = typedArray.getFloat(R.styleable.CommonSeekBar_csbRange, 0f)
        // maxValue ends up as csbMax, default 128, and minValue as csbMin, default 0.
        maxValue = typedArray.getFloat(R.styleable.CommonSeekBar_csbMax, 128f)
        minValue = typedArray.getFloat(R.styleable.CommonSeekBar_csbMin, 0f)
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Splits the width into 109 slots.
        barWidth = w.toFloat() / segmentCount
    }


    fun setSpectrumDataList(spectrumDataList: IntArray?) {
        if (spectrumDataList == null) {
            // Null input resets every bar to zero.
            heights = FloatArray(sampleCount) { 0f }
        } else {
            var positionInArray = 0
            // Example with input [a, b]: the padded [0, a, b, 0] yields 0, a/3, 2a/3, a,
            // a+(b-a)/3, a+2(b-a)/3, b, 2b/3, b/3, and then the final 0.
            val fixedSpectrumDataArray = intArrayOf(0) + spectrumDataList + intArrayOf(0)
            for (i in 0 until fixedSpectrumDataArray.size - 1) {
                val spectrumValueDiff = (fixedSpectrumDataArray[i + 1] - fixedSpectrumDataArray[i]) / 3.0f
                heights[positionInArray++] = fixedSpectrumDataArray[i].toFloat()
                for (j in 1..2) {
                    heights[positionInArray++] =
                        fixedSpectrumDataArray[i] + spectrumValueDiff * j
                }
            }
            heights[positionInArray] = fixedSpectrumDataArray.last().toFloat()
        }
        // postInvalidate allows this to be called off the UI thread.
        postInvalidate()
    }

}
