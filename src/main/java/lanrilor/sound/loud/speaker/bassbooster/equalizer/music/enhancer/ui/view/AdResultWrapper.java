/*
 * Fixes the result type to an interstitial, the form the interstitial load callbacks expect.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial. */
public class AdResultWrapper extends AdLoadResult<InterstitialAd> {
    public AdResultWrapper(InterstitialAd ad) {
        super(ad);
    }
}
