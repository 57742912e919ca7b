package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity

/**
 * Posted to the needle, so it runs once the needle is laid out: the needle swings about the
 * middle of its top end.
 */
class NeedleRunnable(private val activity: MusicPreviewActivity) : Runnable {
    override fun run() {
        val needle = activity.binding.ivNeedle
        needle.pivotX = needle.width / 2f
        needle.pivotY = needle.width / 2f
    }
}
