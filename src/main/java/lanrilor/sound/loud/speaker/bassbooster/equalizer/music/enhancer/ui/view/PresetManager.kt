package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

/**
 * Keeps which preset is current, by name, in the settings.
 */
object PresetManager {
    fun current() = Current

    object Current {
        val name: String
            get() = Prefs.Preset.setting.value

        fun select(name: String) {
            Prefs.Preset.setting.value = name
        }
    }
}
