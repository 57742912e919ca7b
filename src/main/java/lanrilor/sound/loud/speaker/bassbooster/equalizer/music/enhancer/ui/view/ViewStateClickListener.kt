/*
 * Toggles the preview activity's playback on a click and keeps the media player, the disc and
 * needle animators, handler message 1001 and the state icon in step. When the activity has no
 * player, the click does nothing.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.view.View
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity

/**
 * The play/pause control: pauses a playing track, else plays it, with the CD, needle and state icon.
 */
class ViewStateClickListener(private val activity: MusicPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val player = activity.mediaPlayer ?: return
        if (player.isPlaying) {
            // Message 1001 is removed before pausing and sent again after starting, so that
            // handler work runs only while the track plays.
            activity.handler.removeMessages(1001)
            activity.cdRotationAnimator?.pause()
            activity.needleAnimator?.reverse()
            player.pause()
            activity.binding.ivState.isSelected = false
        } else {
            // A paused disc animation resumes from where it stopped; one that never ran is started
            // fresh.
            activity.cdRotationAnimator?.let { if (it.isPaused) it.resume() else it.start() }
            activity.needleAnimator?.start()
            player.start()
            activity.handler.sendEmptyMessage(1001)
            activity.binding.ivState.isSelected = true
        }
    }
}
