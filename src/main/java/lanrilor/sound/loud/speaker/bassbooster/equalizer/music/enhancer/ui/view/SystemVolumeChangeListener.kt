/*
 * Handles only progress moves from a ProgressSeekBar. Each move rounds the float progress to a
 * whole percent, sets the system volume to it and writes it into the volume dialog's label. Touch
 * start and touch stop do nothing.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.DialogVolumeControlBinding
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog.VolumeControlDialog
import kotlin.math.roundToInt

/**
 * Sets the music stream's volume to the slider's percentage and shows it.
 */
class SystemVolumeChangeListener(private val dialog: VolumeControlDialog) : ProgressSeekBar.OnProgressChangeListener {
    /**
     * Bound on first use rather than at construction, so the dialog's popup view is only looked up
     * once a progress change arrives.
     */
    private val binding by lazy { DialogVolumeControlBinding.bind(dialog.popupImplView) }

    override fun onStartTrackingTouch(progress: Float) {}

    override fun onProgressChanged(progress: Float) {
        // roundToInt rounds halves up, so 49.5 gives 50 and the label reads "50%".
        val percent = progress.roundToInt()
        InstanceVbEq.setSystemVolume(percent)
        binding.tvSystemVolumeValue.text = "$percent%"
    }

    override fun onStopTrackingTouch(progress: Float) {}
}
