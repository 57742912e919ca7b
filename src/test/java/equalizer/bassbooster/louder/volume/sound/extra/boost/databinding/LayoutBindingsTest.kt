/*
 * Inflates three generated layout bindings under Robolectric to show that they build. It checks
 * that the border binding's root is its clRoot view. It also checks that setting a Group in the
 * notch layout to GONE hides the views that Group references while other views stay visible.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.databinding

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    @Test
    fun bindingsInflateWithEveryViewAndGroupsHideTheirRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val border = LayoutItemBorderStyleBinding.inflate(inflater)
        assertSame(border.root, border.clRoot)
        // Inflated only to show that this layout builds; the binding is not kept.
        LayoutItemEqParameterBinding.inflate(inflater)
        val notch = LayoutElNotchSettingBinding.inflate(inflater)
        activity.setContentView(notch.root)
        notch.groupFiveSeekbar.visibility = View.GONE
        notch.groupHoleMode.visibility = View.GONE
        // Idling lets the pending layout pass run, and that pass is when the groups push their
        // visibility onto their member views.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, notch.seekbarFive.visibility)
        assertEquals(View.GONE, notch.ivRoundMode.visibility)
        assertEquals(View.VISIBLE, notch.seekbarFour.visibility)
    }
}
