/*
 * Forwards the full-screen events of an interstitial to the caller's show callback and keeps the
 * shared AdShowState flag in step: it is set while the ad covers the screen and cleared on
 * dismissal or failure. The slot's ad is removed from the manager as soon as it shows or fails to
 * show, so it is not offered again.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

/** Follows a shown interstitial: the ad is used up once shown, and the show completes when it closes. */
public class InterstitialShowCallback extends FullScreenContentCallback {
    private final InterstitialAdManager manager;
    private final AdShowCallback callback;
    private final AdLoadRequest request;
    /**
     * Held weakly so that an open ad does not keep the page's context alive; the reload is skipped
     * once the context is gone.
     */
    private final WeakReference<Context> contextRef;

    public InterstitialShowCallback(InterstitialAdManager manager, AdShowCallback callback, AdLoadRequest request,
            WeakReference<Context> contextRef) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.contextRef = contextRef;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdShowState.isAdShowing = true;
        manager.removeAd(request.slot);
        if (callback != null) {
            callback.onAdShowed();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdShowState.isAdShowing = false;
        if (callback != null) {
            // onAdClosed comes before onComplete(true), and a reload starts only when the request
            // asks for one.
            callback.onAdClosed();
            callback.onComplete(true);
        }
        Context context = contextRef.get();
        if (request.reloadAfterShow && context != null) {
            manager.reloadAd(context, request.slot);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdShowState.isAdShowing = false;
        manager.removeAd(request.slot);
        if (callback != null) {
            callback.onError(new AdErrorWrapper(error));
            callback.onComplete(false);
        }
    }
}
