/*
 * Receives the SDK's answer to a banner preload, records it under the slot's preload key "", and
 * hands the queue callback the banner or null so the next queued preload can start.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Answers a banner preload and lets the queue go on. */
public class BannerLoadListener extends AdListener {
    private final BannerAdManager manager;
    private final LoadCallback callback;
    private final BannerLoadRequest request;

    public BannerLoadListener(BannerAdManager manager, LoadCallback callback, BannerLoadRequest request) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onAdLoaded() {
        request.slot.loadedAt = System.currentTimeMillis();
        // This must come before onComplete, because getAdView only hands out a preload whose ""
        // state is 1.
        manager.setLoadState(request.slot, "", 1);
        ((BaseAdLoader.QueueCallback) callback).onComplete(manager.getAdView(request.slot, ""));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        manager.setLoadState(request.slot, "", 2);
        ((BaseAdLoader.QueueCallback) callback).onComplete(null);
    }
}
