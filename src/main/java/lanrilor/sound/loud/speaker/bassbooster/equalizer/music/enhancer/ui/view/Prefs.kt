/*
 * Provides typed settings backed by the app's private "settings" preferences file; each Setting
 * reads and writes one key and falls back to its default when the key is absent.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.content.Context
import equalizer.bassbooster.louder.volume.sound.extra.boost.App

/**
 * Settings kept in the app's SharedPreferences.
 */
object Prefs {
    /**
     * Looked up on each access, so App.instance must be set before any setting is read or written.
     */
    private val prefs get() = App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)

    class Setting<T>(private val key: String, private val default: T) {
        @Suppress("UNCHECKED_CAST")
        var value: T
            get() = (prefs.all[key] ?: default) as T
            set(value) {
                // Only Int and Boolean keep their type; any other value is stored as its string.
                // apply writes to disk in the background, but the new value is readable in memory
                // at once.
                val editor = prefs.edit()
                when (value) {
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    else -> editor.putString(key, value.toString())
                }
                editor.apply()
            }
    }

    object Vibration {
        val setting = Setting("vibration_intensity", 50)
    }

    object LanriLor {
        val setting = Setting("lanri_lor", false)
    }

    object Preset {
        val setting = Setting("current_preset", "normal")
    }
}
