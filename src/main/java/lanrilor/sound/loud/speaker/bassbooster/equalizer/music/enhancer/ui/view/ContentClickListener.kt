package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.view.View

/**
 * Takes taps on a popup's content so that they do not reach the backdrop behind it.
 */
class ContentClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View) {}

    companion object {
        val instance = ContentClickListener()
    }
}
