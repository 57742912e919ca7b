/*
 * Checks the permission guide page. The static start helper must launch it from another activity.
 * Its tip must be the guide string with %d and %e swapped for the app name and the turn-it-on
 * label, each inserted part must carry exactly one mb font span over its own range, and a single
 * colour span must start at the turn-it-on part. The OK button and the back press must each finish
 * the page.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity

import android.app.Activity
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    @Test
    fun startShowsSplicedTipAndOkOrBackCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PermissionGuideActivity.start(host)
        // nextStartedActivity returns the intent the host sent without launching anything, so the
        // page is built from that intent by hand.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PermissionGuideActivity::class.java.name, intent.component!!.className)

        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, intent).setup().get()
        val tip = guide.binding.tvTip.text as Spanned
        val appName = guide.getString(R.string.app_name)
        val turnOn = guide.getString(R.string.turn_it_on)
        // The placeholders are literal %d and %e tokens replaced by text, not format arguments.
        assertEquals(
            guide.getString(R.string.guide_permission_page_tip).replace("%d", appName).replace("%e", turnOn),
            tip.toString()
        )
        val mb = ResourcesCompat.getFont(guide, R.font.mb)
        for (part in listOf(appName, turnOn)) {
            val start = tip.indexOf(part)
            // single() fails unless exactly one typeface span overlaps each part, and that span
            // must start and end on the part's edges.
            val font = tip.getSpans(start, start + part.length, TypefaceSpan::class.java).single()
            assertSame(mb, font.typeface)
            assertEquals(start, tip.getSpanStart(font))
            assertEquals(start + part.length, tip.getSpanEnd(font))
        }
        // There must be exactly one colour span in the tip, starting where the turn-it-on text
        // starts; where it ends is not checked.
        val color = tip.getSpans(0, tip.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.parseColor("#FF35E5FF"), color.foregroundColor)
        assertEquals(tip.indexOf(turnOn), tip.getSpanStart(color))

        guide.binding.tvOk.performClick()
        assertTrue(guide.isFinishing)

        // A second instance is built because the first is already finishing.
        val again = Robolectric.buildActivity(PermissionGuideActivity::class.java, intent).setup().get()
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }
}
