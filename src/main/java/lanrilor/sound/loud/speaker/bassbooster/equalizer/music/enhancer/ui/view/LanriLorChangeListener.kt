/*
 * Applies each slider change during a drag to the booster and shows the rounded percentage in the
 * dialog's label; the start and stop of a drag do nothing.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.DialogVolumeControlBinding
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog.VolumeControlDialog
import kotlin.math.roundToInt

/**
 * Sets the booster to the slider's percentage and shows it.
 */
class LanriLorChangeListener(private val dialog: VolumeControlDialog) : ProgressSeekBar.OnProgressChangeListener {
    /**
     * Bound on first use, once the dialog's popup view exists.
     */
    private val binding by lazy { DialogVolumeControlBinding.bind(dialog.popupImplView) }

    override fun onStartTrackingTouch(progress: Float) {}

    override fun onProgressChanged(progress: Float) {
        // For example, 42.5 rounds to 43, which sets the booster to 43 and shows "43%".
        val percent = progress.roundToInt()
        InstanceVbEq.setLanriLor(percent)
        binding.tvLanriLorValue.text = "$percent%"
    }

    override fun onStopTrackingTouch(progress: Float) {}
}
