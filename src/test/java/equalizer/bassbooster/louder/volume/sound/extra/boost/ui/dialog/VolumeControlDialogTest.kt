/*
 * Tests the volume dialog's two sliders on the preview page: system music volume and the LanriLor
 * level held by InstanceVbEq. The open helper sets the system volume to two fifths of its maximum
 * and the LanriLor level to 20 first, so both labels start at known percents. The tests drag each
 * slider and read back the stream volume, the level and the labels. They check that a tap on the
 * content keeps the popup open and a tap outside closes it, and that a volume-changed broadcast
 * moves the label and slider. Each closing must leave the dialog unregistered from EventBus.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.DialogVolumeControlBinding
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VolumeControlDialogTest {

    private fun open(): Triple<AudioManager, VolumeControlDialog, DialogVolumeControlBinding> {
        val activity = launchPreview()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Integer math: with a maximum of 15, 15 * 2 / 5 = 6 steps, which the dialog shows as 40%.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 2 / 5, 0)
        InstanceVbEq.setLanriLor(20)
        val dialog = VolumeControlDialog(activity)
        dialog.show()
        ShadowLooper.idleMainLooper()
        return Triple(audio, dialog, DialogVolumeControlBinding.bind(dialog.popupImplView))
    }

    @Test
    fun showsBothLevelsSlidersSetThemAndOutsideTapCloses() {
        val (audio, dialog, b) = open()
        assertEquals("40%", b.tvSystemVolumeValue.text.toString())
        assertEquals("20%", b.tvLanriLorValue.text.toString())

        // A drag to 80% of the width sets the stream to max * 4 / 5 steps; with a maximum of 15
        // that is 12.
        drag(b.seekbarSystemVolume, 0.8f)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertEquals(max * 4 / 5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("80%", b.tvSystemVolumeValue.text.toString())
        // A drag to half the width sets the LanriLor level to 50 and the label to match.
        drag(b.seekbarLanriLor, 0.5f)
        assertEquals(50, InstanceVbEq.lanriLor())
        assertEquals("50%", b.tvLanriLorValue.text.toString())

        // A tap on the content's padding stays in the content; one above it closes the popup.
        touch(b.clRoot, b.clContent.left + 4f, b.clContent.top + 4f)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A tap at 4, 4 falls on the root and outside the content, which dismisses the popup.
        touch(b.clRoot, 4f, 4f)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(EventBus.getDefault().isRegistered(dialog))
    }

    @Test
    fun systemVolumeBroadcastMovesLabelAndSlider() {
        val (audio, dialog, b) = open()
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Flag 0 changes the volume without any UI, so the dialog learns of it only from the
        // broadcast sent next.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 5, 0)
        // The broadcast carries the system's volume-changed action and names the music stream as
        // the one that changed.
        dialog.popupImplView.context.sendBroadcast(
            Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC)
        )
        ShadowLooper.idleMainLooper()
        assertEquals("20%", b.tvSystemVolumeValue.text.toString())
        // The slider follows the new level too: max / 5 is shown as 20.
        assertEquals(20f, b.seekbarSystemVolume.progress, 0f)
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
        assertFalse(EventBus.getDefault().isRegistered(dialog))
    }
}
