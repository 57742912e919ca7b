package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view

import android.content.Context
import android.util.AttributeSet
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.ProgressSeekBar

/**
 * Slider of one equalizer parameter item.
 */
class EqParameterSeekBar(context: Context, attrs: AttributeSet?) : ProgressSeekBar(context, attrs)
