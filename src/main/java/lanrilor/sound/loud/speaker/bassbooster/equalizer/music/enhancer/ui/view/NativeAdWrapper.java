/*
 * Carries a loaded native ad from the Mobile Ads SDK to its callbacks.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdWrapper {
    public final NativeAd ad;

    public NativeAdWrapper(NativeAd ad) {
        this.ad = ad;
    }
}
