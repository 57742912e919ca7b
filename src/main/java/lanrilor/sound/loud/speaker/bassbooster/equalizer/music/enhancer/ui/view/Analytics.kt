package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.util.Log

/**
 * Writes app events to the Android log.
 */
object Analytics {
    fun logEvent(event: String) {
        Log.i("Analytics", event)
    }
}
