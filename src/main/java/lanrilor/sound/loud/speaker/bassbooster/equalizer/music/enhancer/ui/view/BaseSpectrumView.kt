package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Base of the spectrum views; subclasses draw the bars.
 */
open class BaseSpectrumView(context: Context, attrs: AttributeSet?) : View(context, attrs)
