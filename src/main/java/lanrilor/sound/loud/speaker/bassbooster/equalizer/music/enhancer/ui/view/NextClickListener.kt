/*
 * Finishes the preview activity on a tap; the tapped view itself is not used.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.view.View
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity

/**
 * Next leaves the preview page.
 */
class NextClickListener(private val activity: MusicPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
