package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view_holder

import android.app.Activity
import android.view.View
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.LayoutNativeAdBinding
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.AdErrorWrapper
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.NativeAdCallback
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.NativeAdWrapper

/**
 * Shows a page's native ad (headline and call to action) in its layout; hidden until an ad comes,
 * and again when the load fails.
 */
class NativeAdViewHolder(val binding: LayoutNativeAdBinding, val activity: Activity) : NativeAdCallback {
    init {
        binding.clRoot.visibility = View.GONE
    }

    override fun onLoaded(ad: NativeAdWrapper) {
        if (activity.isFinishing || activity.isDestroyed) return
        binding.tvAdHeadline.text = ad.ad.headline
        binding.tvAdAction.text = ad.ad.callToAction
        binding.clRoot.visibility = View.VISIBLE
    }

    override fun onFailed(error: AdErrorWrapper?) {
        binding.clRoot.visibility = View.GONE
    }
}
