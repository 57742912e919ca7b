/*
 * Robolectric tests that put custom views in a plain activity, run the main looper by hand and
 * check what the views draw through ShadowCanvas records. host attaches a view at a fixed pixel
 * size and idles. idle moves the clock 16 ms at a time and runs each queued task, so animators see
 * every frame while the paused choreographer keeps frames tied to that clock. draw renders the
 * view into a bitmap of its own size and returns the shadow canvas, whose text, rect, path and
 * circle events the assertions read.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    /**
     * JUnit 4 makes a new test instance for each test, so each test gets a freshly created,
     * started and resumed activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Frames run only as the clock advances, so an endless marquee cannot keep idle() busy. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Builds an AttributeSet from attribute id and string value pairs, as if the view were
     * inflated from XML, e.g. R.attr.mqDelay to "1000".
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /** Lays the view out at w x h px in the activity and runs what it posted. */
    private fun <T : View> host(view: T, w: Int, h: Int): T {
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(w, h)) })
        // 50 ms gives 50 / 16 + 1 = 4 steps, so the clock moves 64 ms.
        idle(50)
        return view
    }

    /** Advances the clock a frame at a time, so that animators get each frame; endless posts fail. */
    private fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // The step count rounds up, so the clock always moves at least ms: 1500 gives 93 + 1 = 94
        // steps, which is 1504 ms.
        repeat((ms / 16 + 1).toInt()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            // tasks counts over the whole call, not per step, so 5000 bounds every task run in one
            // idle call.
            while (!looper.isIdle) if (++tasks > 5000) throw AssertionError("endless posts") else looper.runOneTask()
        }
    }

    /**
     * 60 W characters cannot fit in 30 px, so after the 1000 ms delay the text must have moved
     * left. The check runs before returning, so callers start from a marquee that is already
     * scrolling.
     */
    private fun scrollingMarquee(): MarqueeView {
        val view = host(MarqueeView(activity, attrs(R.attr.mqText to "W".repeat(60), R.attr.mqDelay to "1000")), 30, 40)
        idle(1500)
        assertTrue(draw(view).getDrawnTextEvent(0).x < 0f)
        return view
    }

    private fun draw(view: View): ShadowCanvas {
        // Bitmap.createBitmap throws for a zero width or height, so a view must be laid out by
        // host before it is drawn.
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return shadowOf(canvas)
    }

    @Test
    fun marqueeScrollsTextWiderThanItsRoom() {
        val view = host(MarqueeView(activity, attrs(R.attr.mqText to "W".repeat(60), R.attr.mqDelay to "1000")), 30, 40)
        // Before the delay passes, the text is drawn at x = 0.
        assertEquals(0f, draw(view).getDrawnTextEvent(0).x, 0f)
        idle(1500)
        val canvas = draw(view)
        assertTrue(canvas.getDrawnTextEvent(0).x < 0f)
        // While scrolling, the test expects two text draws in one frame, against one for the still
        // text checked below.
        assertEquals(2, canvas.textHistoryCount)
    }

    @Test
    fun marqueeScrollsANewLongTextAgainAfterTheFirstDelay() {
        val view = scrollingMarquee()
        // A new long text must go back to x = 0 and wait the delay again before it scrolls.
        view.setText("M".repeat(60), false)
        assertEquals(0f, draw(view).getDrawnTextEvent(0).x, 0f)
        idle(1500)
        assertTrue(draw(view).getDrawnTextEvent(0).x < 0f)
    }

    @Test
    fun marqueeHoldsAShortTextStillThatReplacesALongOne() {
        val view = scrollingMarquee()
        view.setText("ab", false)
        // 3000 ms is well past the 1000 ms delay, so a short text that still scrolled would have
        // moved by now.
        idle(3000)
        val canvas = draw(view)
        assertEquals(0f, canvas.getDrawnTextEvent(0).x, 0f)
        assertEquals(1, canvas.textHistoryCount)
    }

    @Test
    fun marqueeStaysAtItsStartWhileHidden() {
        val view = scrollingMarquee()
        // Hidden with GONE, the marquee is expected back at x = 0 even after 3000 ms.
        view.visibility = View.GONE
        idle(3000)
        assertEquals(0f, draw(view).getDrawnTextEvent(0).x, 0f)
    }

    @Test
    fun marqueeHoldsShortTextStillLeftOrCentred() {
        val left = host(MarqueeView(activity, attrs(R.attr.mqText to "ab")), 100, 40)
        // This marquee sets no mqDelay; "ab" fits in 100 px and must stay at x = 0 with a single
        // text draw.
        idle(5000)
        assertEquals(0f, draw(left).getDrawnTextEvent(0).x, 0f)
        assertEquals(1, draw(left).textHistoryCount)
        val centred = host(
            MarqueeView(activity, attrs(R.attr.mqText to "ab", R.attr.mqGravity to "center")), 100, 40
        )
        idle(5000)
        // Centred, the text x is expected within 10 px of half the 100 px width.
        assertEquals(50f, draw(centred).getDrawnTextEvent(0).x, 10f)
    }

    @Test
    fun miniPlayerSpectrumDraws55BarsScaledToTheMaximum() {
        val view = host(MiniPlayerSpectrumView(activity, attrs(R.attr.csbMax to "100")), 109, 60)
        // 17 values, each half of csbMax 100, drawn in a 109 x 60 view.
        view.setSpectrumDataList(IntArray(17) { 50 })
        val canvas = draw(view)
        assertEquals(55, canvas.rectPaintHistoryCount)
        // Bar 0 has its top at the bottom edge (60), so it has no height; bar 27 at 50 / 100 of 60
        // px reaches from 60 up to 30.
        assertEquals(60f, canvas.getDrawnRect(0).top, 0.01f)
        assertEquals(30f, canvas.getDrawnRect(27).top, 0.01f)
    }

    @Test
    fun spectrumCurveTakesOneValuePerRegionAndGreysWhenDisabled() {
        val view = host(SpectrumCurveView(activity, attrs()), 100, 60)
        // Ten values from -5 to 4.
        view.progressArray = FloatArray(10) { it - 5f }
        // Ten values give nine paths, one fewer than the values.
        assertEquals(9, draw(view).pathPaintHistoryCount)
        assertEquals(Color.parseColor("#02DEFF"), draw(view).getDrawnPathPaint(0).color)
        view.isEnabled = false
        // Disabling the view switches the path colour from #02DEFF to the translucent grey
        // #36DFE4E6.
        assertEquals(Color.parseColor("#36DFE4E6"), draw(view).getDrawnPathPaint(0).color)
        // An array of 9 values is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { view.progressArray = FloatArray(9) }
    }

    @Test
    fun rippleGrowsWhilePressedAndIsGoneAfterRelease() {
        val view = host(RippleImageView(activity, attrs()), 100, 100)
        // A press at the centre of the 100 x 100 view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        idle(100)
        val radius = draw(view).getDrawnCircle(0).radius
        // 100 ms after the press, the circle must have grown but stay below half the side, 50 px.
        assertTrue(radius > 0f && radius < 50f)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50f, 50f, 0))
        idle(10)
        // 10 ms after the release, no circle is drawn at all.
        assertEquals(0, draw(view).circlePaintHistoryCount)
    }
}
