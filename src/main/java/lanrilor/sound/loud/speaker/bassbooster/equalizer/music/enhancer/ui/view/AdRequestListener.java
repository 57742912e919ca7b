/*
 * Answers an interstitial load: under the manager's lock it stores the outcome on the slot and
 * takes the slot's waiting listener, then calls that listener once the lock is released.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Takes an interstitial load's answer into the cache and hands it to the listener registered for the slot. */
public class AdRequestListener extends InterstitialAdLoadCallback {
    private final BaseAdManager manager;
    private final InterstitialRequest request;

    public AdRequestListener(BaseAdManager manager, InterstitialRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdSlot slot = request.slot;
        AdLoadCallback listener;
        synchronized (manager.lock) {
            manager.ads.put(slot, interstitialAd);
            slot.loadedAt = System.currentTimeMillis();
            slot.setStatus(1);
            // Removing rather than reading means each registered listener hears one answer; a load
            // nobody waits for still fills the cache.
            listener = manager.loadListeners.remove(slot);
        }
        if (listener != null) {
            listener.onLoad(new AdResultWrapper(interstitialAd));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdSlot slot = request.slot;
        AdLoadCallback listener;
        synchronized (manager.lock) {
            // A failure caches no ad and keeps the slot's previous loadedAt; state 2 marks the
            // slot failed.
            slot.setStatus(2);
            listener = manager.loadListeners.remove(slot);
        }
        if (listener != null) {
            listener.onError(new AdErrorWrapper(error));
        }
    }
}
