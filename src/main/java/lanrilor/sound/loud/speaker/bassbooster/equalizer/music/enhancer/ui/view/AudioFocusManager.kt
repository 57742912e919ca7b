package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.content.Context
import android.media.AudioManager
import equalizer.bassbooster.louder.volume.sound.extra.boost.App

/**
 * The app's AudioManager; gives back the audio focus taken with a null listener.
 */
object AudioFocusManager {
    val audioManager get() = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun setHeld(held: Boolean) {
        if (!held) {
            audioManager.abandonAudioFocus(null)
        }
    }
}
