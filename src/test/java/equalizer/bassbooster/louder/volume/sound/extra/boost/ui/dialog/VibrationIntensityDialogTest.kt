/*
 * Exercises the vibration intensity dialog on the preview page. The dialog must open on the stored
 * level. A drag must update the label and vibrate at once without storing anything. Save must
 * store the level, pass it to the callback and close the dialog. A reopened dialog must show the
 * new level. Vibrations are read back from the effect segments Robolectric records.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog

import android.os.vibrator.StepSegment
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.DialogVibrationIntensityBinding
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVibrator
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class VibrationIntensityDialogTest {

    @Test
    fun opensOnStoredLevelVibratesLiveAndSaves() {
        val activity = launchPreview()
        // Set before the dialog is built, so it opens on 30%.
        Prefs.Vibration.setting.value = 30
        var saved: Int? = null
        val dialog = VibrationIntensityDialog(activity) { saved = it }
        dialog.show()
        ShadowLooper.idleMainLooper()
        val b = DialogVibrationIntensityBinding.bind(dialog.popupImplView)
        assertEquals("30%", b.tvNum.text.toString())
        assertEquals(30f, b.seekbarVibrationIntensity.progress, 0f)

        drag(b.seekbarVibrationIntensity, 0.5f)
        // Robolectric keeps recorded vibration segments in a static field, read here by
        // reflection; the last one comes from the drag's latest buzz.
        val segments = ReflectionHelpers.getStaticField<List<Any>>(ShadowVibrator::class.java, "vibrationEffectSegments")
        // The 50% drag arrives as amplitude 128 of 255, so the recorded step segment holds about
        // 0.502.
        assertEquals(128 / 255f, (segments.last() as StepSegment).amplitude, 0.001f)
        assertEquals("50%", b.tvNum.text.toString())
        // Dragging does not save; the stored value stays 30 until save is pressed.
        assertEquals(30, Prefs.Vibration.setting.value)

        b.tvSave.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(50, Prefs.Vibration.setting.value)
        assertEquals(50, saved)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The dialog is also built with a null callback.
        val reopened = VibrationIntensityDialog(activity, null)
        reopened.show()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val b2 = DialogVibrationIntensityBinding.bind(reopened.popupImplView)
        assertEquals("50%", b2.tvNum.text.toString())
        assertEquals(50f, b2.seekbarVibrationIntensity.progress, 0f)
    }
}
