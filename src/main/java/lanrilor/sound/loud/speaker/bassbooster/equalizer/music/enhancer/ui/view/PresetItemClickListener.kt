/*
 * On a preset tap, highlights that row, applies the preset to the equalizer and saves its name as
 * current; position must be a valid index into the activity's presets.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity

/**
 * A tapped preset is marked, applied to the equalizer and made current.
 */
class PresetItemClickListener(private val activity: MusicPreviewActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val preset = activity.presets[position]
        activity.presetAdapter.select(position)
        InstanceVbEq.setPreset(preset)
        PresetManager.current().select(preset.name)
    }
}
