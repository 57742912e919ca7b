package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import android.os.SystemClock
import android.view.View
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.adapter.MusicPreviewEqPresetItemAdapter

/**
 * Passes a click on only when at least [interval] ms have gone by since the last one passed.
 */
fun View.onClick(interval: Long = 500L, callback: View.OnClickListener) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            callback.onClick(it)
        }
    }
}

/**
 * The same with the default interval, for a listener passed by position.
 */
fun View.onClick(callback: View.OnClickListener) = onClick(500L, callback)

/**
 * Debounced item click: [listener] gets the tapped item's position.
 */
fun MusicPreviewEqPresetItemAdapter.onItemClick(interval: Long, listener: (Int) -> Unit) {
    var last = -interval
    itemClickListener = { position ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            listener(position)
        }
    }
}
