/*
 * Loads and shows full-screen interstitial ads from the Google Mobile Ads SDK, using the cache,
 * lock and per-slot state inherited from BaseAdManager. load reuses an already loaded ad, or parks
 * the callback while a load is in progress, or marks the slot as loading and starts
 * InterstitialAd.load. showAdForPlacement picks a slot and passes a request to showAdWithType.
 * showAdWithType wraps the caller's callback so that clicks and shows are recorded, and may show a
 * dialog before or after the ad depending on the request type. Every path ends in showInternal,
 * which either shows the cached ad or reports failure and starts a reload.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public class InterstitialAdManager extends BaseAdManager {
    /**
     * Created eagerly, so getInstance only returns this object and its synchronized modifier adds
     * locking without lazy creation.
     */
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static synchronized InterstitialAdManager getInstance() {
        return INSTANCE;
    }


    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public AdConfig getConfig() {
        return AdSdkHolder.instance.getConfig();
    }

    // Forwards only the first load result to the wrapped callback
    class AdCallbackWrapper implements AdLoadCallback {
        /**
         * Never reset, so each wrapper serves one load; loadAd builds a new wrapper for each call.
         */
        public boolean finished = false;
        final AdLoadCallback callback;
        AdCallbackWrapper(AdLoadCallback callback) {
            this.callback = callback;
        }
        public void onLoad(AdLoadResult<InterstitialAd> result) {
            if (this.finished) {
                return;
            }
            this.finished = true;
            if (this.callback != null) {
                this.callback.onLoad(result);
            }
        }

        public void onError(AdError2 error) {
            if (this.finished) {
                return;
            }
            this.finished = true;
            if (this.callback != null) {
                this.callback.onError(error);
            }
        }
    }

    /**
     * Needs ads to be enabled, the activity to still be reachable through the weak reference, and
     * a non-null request.slot; if any of these fails, control falls through to the generic failure
     * report. Every failure path calls onError(null) and then onComplete(false).
     */
    public void showInternal(Activity activity, AdLoadRequest request, AdShowCallback callback) {
        AdSdkHolder.instance.checkInit();
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        if (isAdEnabled() && weakReference.get() != null) {
            AdSlot slot = request.slot;
            if (slot != null) {
                // Runs before the showing check, so the request is recorded even when it is then
                // rejected.
                onShowRequested(activity, slot, request.placement);
                // Only one full-screen ad may be up at a time; a second request fails at once
                // instead of waiting.
                if (AdShowState.isAdShowing) {
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    if (callback != null) {
                        callback.onError(null);
                        callback.onComplete(false);
                    }
                    return;
                }
                InterstitialAd interstitialAd = (InterstitialAd) getAd(request.slot);
                // The ad is shown only when it exists and its cache is still valid; onLoad reaches
                // the caller before show, so the caller gets the ad object first.
                if (interstitialAd != null && isCacheValid(request.slot)) {
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    if (callback != null) {
                        callback.onLoad(new AdResultWrapper(interstitialAd));
                    }
                    interstitialAd.setImmersiveMode(request.immersiveMode);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public FullScreenContentCallback delegate;

                        {
                            // The delegate receives the application context instead of the
                            // activity, so the callback does not hold the shown activity.
                            WeakReference<Context> contextReference = new WeakReference<>(weakReference.get().getApplicationContext());
                            delegate = new InterstitialShowCallback(InterstitialAdManager.this, callback, request, contextReference);
                        }

                        @Override
                        public void onAdClicked() {
                            delegate.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The callback is detached and lastExplicitCb is cleared before
                            // delegating, so this ad's SDK events stop reaching the wrapper once
                            // the ad is gone. The failure handler below follows the same order.
                            interstitialAd.setFullScreenContentCallback(null);
                            InterstitialAdManager.this.lastExplicitCb = null;
                            delegate.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                            interstitialAd.setFullScreenContentCallback(null);
                            InterstitialAdManager.this.lastExplicitCb = null;
                            delegate.onAdFailedToShowFullScreenContent(e);
                        }

                        @Override
                        public void onAdImpression() {
                            delegate.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            delegate.onAdShowedFullScreenContent();
                        }
                    });
                    interstitialAd.show(weakReference.get());
                } else {
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    // A missing or expired ad makes this request fail now, and a reload starts so
                    // that a later show can succeed.
                    reloadAd(weakReference.get().getApplicationContext(), request.slot);
                    if (callback != null) {
                        callback.onError(null);
                        callback.onComplete(false);
                    }
                }
                return;
            }
        }
        // Reached when ads are disabled, the activity is gone, or the slot is null; only the
        // disabled case is logged.
        if (!isAdEnabled()) {
            AdLogger.log(new byte[]{}, new byte[]{});
        }
        if (callback != null) {
            callback.onError(null);
            callback.onComplete(false);
        }
    }

    /**
     * Request types: 0 shows at once. 1 with a dialog first requires isDelayElapsed; with a valid
     * cache it shows the dialog and hands the ad show to DelayedShowTask after delayMs. 2 with a
     * dialog shows the ad first and the dialog after a successful show. Any other combination
     * shows immediately.
     */
    public void showAdWithType(Activity activity, AdLoadRequest adLoadRequest, AdShowCallback callback) {
        AdSdkHolder.instance.checkInit();
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        int type = adLoadRequest.type;
        AdShowCallback wrappedCallback = new AdShowCallback() {
            @Override
            public void onComplete(boolean shown) {
                // For type 2 with a dialog and a shown ad, the caller's onComplete is not called
                // here; the caller's callback and the shown flag go to DialogDismissTask, which is
                // scheduled delayMs after the dialog appears.
                if (type == 2) {
                    Dialog dialog = adLoadRequest.dialog;
                    if (dialog != null && shown) {
                        dialog.show();
                        TaskScheduler.getInstance().executor.delayTask(
                                new DialogDismissTask(adLoadRequest, callback, shown), adLoadRequest.delayMs);
                        return;
                    }
                }
                if (callback != null) {
                    callback.onComplete(shown);
                }
            }

            @Override
            public void onError(AdError2 error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onLoad(@NonNull AdLoadResult<InterstitialAd> result) {
                AdLogger.log(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onLoad(result);
                }
            }

            @Override
            public void onAdClicked() {
                // The click is recorded with the SDK context before forwarding, so it is counted
                // even when the caller passed a null callback; onAdShowed does the same for shows.
                InterstitialAdManager.this.recordClick(AdSdkHolder.instance.getContext(), adLoadRequest.slot, adLoadRequest.placement);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdShowed() {
                InterstitialAdManager.this.recordShow(AdSdkHolder.instance.getContext(), adLoadRequest.slot, adLoadRequest.placement);
                if (callback != null) {
                    callback.onAdShowed();
                }
            }
        };
        if (type == 0) {
            AdLogger.log(new byte[]{},
                    new byte[]{});
            showInternal(weakReference.get(), adLoadRequest, wrappedCallback);
            return;
        }
        if (type == 1 && adLoadRequest.dialog != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            // The check gets the clock time minus delayMs; for example, timeMillis 10000 with
            // delayMs 3000 passes 7000. A failed check ends the request with onError and
            // onComplete(false), and no ad is shown.
            if (!isDelayElapsed(getClock().timeMillis - adLoadRequest.delayMs)) {
                if (callback != null) {
                    callback.onError(null);
                    callback.onComplete(false);
                }
                return;
            }
            // Without a valid cache, type 1 falls through to showInternal, which reports failure
            // and reloads.
            if (isCacheValid(adLoadRequest.slot)) {
                adLoadRequest.dialog.show();
                TaskScheduler.getInstance().executor.delayTask(new DelayedShowTask(this, adLoadRequest, weakReference,
                        activity, wrappedCallback, callback), adLoadRequest.delayMs);
                return;
            }
        } else if (type == 2 && adLoadRequest.dialog != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            // Both outcomes of this check reach showInternal; for type 2 the dialog appears only
            // afterwards, from the wrapper's onComplete.
            if (!isCacheValid(adLoadRequest.slot)) {
                showInternal(weakReference.get(), adLoadRequest, wrappedCallback);
                return;
            }
        }
        showInternal(weakReference.get(), adLoadRequest, wrappedCallback);
    }

    /**
     * True when either the configured slot or isCacheValid(null) reports a valid cache.
     */
    public boolean hasCachedAd() {
        if (!isCacheValid(getConfig().slot)) {
            if (!isCacheValid(null)) {
                return false;
            }
        }
        return true;
    }


    public void loadAd(Context context, AdLoadCallback callback) {
        // With no configured slot, loading fails at once through onError(null).
        if (getConfig().slot == null) {
            if (callback != null) {
                callback.onError(null);
            }
            return;
        }
        AdLoadCallback wrapper = new AdCallbackWrapper(callback);
        if (getConfig().slot != null) {
            loadSlot(context, getConfig().slot, wrapper);
        }
    }

    /**
     * Tries the configured slot, then the null slot. If neither is valid, it still requests the
     * configured slot, so showInternal reports failure and starts a reload of that slot.
     */
    public void showAdForPlacement(Activity activity, String placement, AdShowCallback callback) {
        if (isCacheValid(getConfig().slot)) {
            showAdWithType(activity, new AdLoadRequest(getConfig().slot, placement, false, true), callback);
        } else {
            if (isCacheValid(null)) {
                showAdWithType(activity, new AdLoadRequest(null, placement, false, true), callback);
            } else {
                showAdWithType(activity, new AdLoadRequest(getConfig().slot, placement, false, true), callback);
            }
        }
    }


    @Override
    public AdRequestHolder createRequest(AdSlot adSlot, boolean forceReload) {
        return new InterstitialRequest(adSlot, forceReload);
    }

    @Override
    public void load(Context context, AdRequestParams params, @Nullable final AdCallback callback) {
        // The casts assume interstitial request and callback types; any other type raises
        // ClassCastException.
        final InterstitialRequest request = (InterstitialRequest) params;
        final AdLoadCallback cb = (AdLoadCallback) callback;
        AdSdkHolder.instance.checkInit();
        if (context == null) {
            if (cb != null) {
                cb.onError(null);
            }
            return;
        }
        final WeakReference<Context> weakRef = new WeakReference<>(context.getApplicationContext());
        if (weakRef.get() == null) {
            if (cb != null) {
                cb.onError(null);
            }
            return;
        }
        AdSdkHolder.instance.prepare();

        // Every load resets the slot's cache lifetime to 3,000,000 ms, which is 50 minutes.
        request.slot.cacheTimeMillis = 3000000L;

        if (TextUtils.isEmpty(request.slot.adUnitId)) {
            if (cb != null) {
                cb.onError(null);
            }
            return;
        }
        // Under the shared lock, unless forceReload is set, an already loaded ad is returned at
        // once. State 0, which setStatus(0) sets before each new load, means a load is running; in
        // that case the callback is parked in lastExplicitCb and no second request starts. Only
        // one callback can wait, and a later one replaces it.
        synchronized (lock) {
            if (!request.forceReload) {
                if (isAdLoaded(request.slot)) {
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    if (cb != null) {
                        cb.onLoad(new AdResultWrapper((InterstitialAd) getAd(request.slot)));
                    }
                    return;
                }
                if (request.slot.state == 0) {
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    lastExplicitCb = cb;
                    return;
                }
            }
            request.slot.setStatus(0);
            // Clearing forceReload inside the lock makes later calls with the same request object
            // take the normal cached or in-progress paths.
            request.forceReload = false;
        }
        onLoadStart(request.slot);
        AdLogger.log(new byte[]{}, new byte[]{});
        // The HTTP timeout is 60 seconds. requestTime is stamped and the listener is registered
        // before the SDK call, so the AdRequestListener that receives the result finds them in
        // place.
        AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(60000).build();
        request.slot.requestTime = System.currentTimeMillis();
        registerLoad(request.slot, createListener(weakRef.get(), request, cb));
        InterstitialAd.load(weakRef.get(), request.slot.adUnitId, adRequest, new AdRequestListener(this, request));
    }
}
