/*
 * Carries a loaded banner view to the callback that asked for it.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.AdView;

public class BannerResult {
    public final AdView adView;

    public BannerResult(AdView adView) {
        this.adView = adView;
    }
}
