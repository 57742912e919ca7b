package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.media.MediaPlayer
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity

/**
 * Once the track is prepared: the progress bar spans its duration, the total time is shown and
 * the progress refresh (message 1001) begins.
 */
class PreparedListener(private val activity: MusicPreviewActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        val duration = mp.duration.toLong()
        activity.binding.progressMusic.max = mp.duration
        activity.binding.tvTotalTime.text = String.format("%02d:%02d", duration / 60000 % 60, duration / 1000 % 60)
        activity.handler.sendEmptyMessage(1001)
    }
}
