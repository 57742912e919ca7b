/*
 * On a loaded native preload, stamps the slot's load time, caches the ad and marks the slot loaded
 * (1) in the loader, then answers the LoadListener with the wrapped ad.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

/** Keeps a preloaded native ad for its slot and answers with it. */
public class NativeRequestLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final NativeAdLoader loader;
    private final NativeLoadRequest request;
    private final LoadCallback callback;

    public NativeRequestLoadedListener(NativeAdLoader loader, NativeLoadRequest request, LoadCallback callback) {
        this.loader = loader;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The stamp comes first so the cached ad's age counts from its arrival; a callback that is
        // not a LoadListener makes the final cast throw.
        request.slot.loadedAt = System.currentTimeMillis();
        loader.cacheAd(request.slot, "", nativeAd);
        loader.setLoadState(request.slot, "", 1);
        ((LoadListener) callback).onResult(new NativeAdWrapper(nativeAd));
    }
}
