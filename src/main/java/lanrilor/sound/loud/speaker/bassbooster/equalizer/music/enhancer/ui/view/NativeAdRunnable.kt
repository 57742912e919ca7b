package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view

import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity

/**
 * Loads the preview page's native ad into its holder. The group is the page itself, so each page
 * gets its own callback while the slot's preloaded ad is shared.
 */
class NativeAdRunnable(private val activity: MusicPreviewActivity) : Runnable {
    override fun run() {
        val holder = activity.nativeAdHolder
        val loader = NativeAdLoader.INSTANCE
        loader.loadInGroup(
            activity,
            holder.binding.clRoot,
            loader.adConfig.slot,
            "music_preview@" + System.identityHashCode(activity),
            holder
        )
    }
}
