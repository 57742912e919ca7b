package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Answers an interstitial load; onLoad and onError are its names for onLoaded and onFailed. */
public interface AdLoadCallback extends AdCallback<AdLoadResult<InterstitialAd>> {
    void onLoad(AdLoadResult<InterstitialAd> result);

    void onError(AdError2 error);

    @Override
    default void onLoaded(AdLoadResult<InterstitialAd> result) {
        onLoad(result);
    }

    @Override
    default void onFailed(AdErrorWrapper error) {
        onError(error);
    }
}
