package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.view.View
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog.BaseFullScreenPopupView

/**
 * A tap on the popup's backdrop closes it.
 */
class RootClickListener(private val dialog: BaseFullScreenPopupView) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
