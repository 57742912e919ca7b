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
import java.util.Objects;

public class InterstitialAdManager extends BaseAdManager {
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
        public boolean finished = false;
        final AdLoadCallback callback;
        AdCallbackWrapper(AdLoadCallback ad) {
            this.callback = ad;
        }
        public void onLoad(AdLoadResult<InterstitialAd> interstitialAd) {
            if (this.finished) {
                return;
            }
            this.finished = true;
            if (this.callback != null) {
                this.callback.onLoad(interstitialAd);
            }
        }

        public void onError(AdError2 loadAdError) {
            if (this.finished) {
                return;
            }
            this.finished = true;
            if (this.callback != null) {
                this.callback.onError(loadAdError);
            }
        }
    }

    public void showInternal(Activity activity, AdLoadRequest request, AdShowCallback callback) {
        AdSdkHolder.instance.checkInit();
        WeakReference weakReference = new WeakReference<>(activity);
        if (isAdEnabled() && weakReference.get() != null) {
            AdSlot slot = request.slot;
            if (slot != null) {
                onShowRequested(activity, slot, request.options);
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
                            Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
                            WeakReference contextReference = new WeakReference<>(applicationContext);
                            delegate = new InterstitialShowCallback(InterstitialAdManager.this, callback, request, contextReference);
                        }

                        @Override
                        public void onAdClicked() {
                            delegate.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            InterstitialAd ad = interstitialAd;
                            if (ad != null) {
                                ad.setFullScreenContentCallback(null);
                            }
                            InterstitialAdManager.this.lastExplicitCb = null;
                            delegate.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                            InterstitialAd ad = interstitialAd;
                            if (ad != null) {
                                ad.setFullScreenContentCallback(null);
                            }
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
                    interstitialAd.show((Activity) weakReference.get());
                } else {
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    reloadAd(((Activity) weakReference.get()).getApplicationContext(), request.slot);
                    if (callback != null) {
                        callback.onError(null);
                        callback.onComplete(false);
                    }
                }
                return;
            }
        }
        if (!isAdEnabled()) {
            AdLogger.log(new byte[]{}, new byte[]{});
        }
        if (callback != null) {
            callback.onError(null);
            callback.onComplete(false);
        }
    }

    public void showAdWithType(Activity activity, AdLoadRequest adLoadRequest, AdShowCallback callback) {
        AdSdkHolder.instance.checkInit();
        WeakReference weakReference = new WeakReference<>(activity);
        int type = adLoadRequest.type;
        AdShowCallback wrappedCallback = new AdShowCallback() {
            @Override
            public void onComplete(boolean shown) {
                if (type == 2) {
                    Dialog dialog = adLoadRequest.dialog;
                    if (dialog != null && shown) {
                        dialog.show();
                        TaskScheduler scheduler = TaskScheduler.getInstance();
                        DialogDismissTask task = new DialogDismissTask(adLoadRequest, callback, shown);
                        long delay = adLoadRequest.delayMs;
                        scheduler.executor.delayTask(task, delay);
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
                InterstitialAdManager.this.recordClick(AdSdkHolder.instance.getContext(), adLoadRequest.slot, adLoadRequest.options);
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
                InterstitialAdManager.this.recordShow(AdSdkHolder.instance.getContext(), adLoadRequest.slot, adLoadRequest.options);
                if (callback != null) {
                    callback.onAdShowed();
                }
            }
        };
        if (type == 0) {
            AdLogger.log(new byte[]{},
                    new byte[]{});
            showInternal((Activity) weakReference.get(), adLoadRequest, wrappedCallback);
            return;
        }
        if (type == 1 && adLoadRequest.dialog != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (!isDelayElapsed(getClock().timeMillis - adLoadRequest.delayMs)) {
                if (callback != null) {
                    callback.onError(null);
                    callback.onComplete(false);
                }
                return;
            }
            if (isCacheValid(adLoadRequest.slot)) {
                adLoadRequest.dialog.show();
                TaskScheduler scheduler = TaskScheduler.getInstance();
                DelayedShowTask task = new DelayedShowTask(this, adLoadRequest, weakReference, activity, wrappedCallback, callback);
                long delay = adLoadRequest.delayMs;
                scheduler.executor.delayTask(task, delay);
                return;
            }
        } else if (type == 2 && adLoadRequest.dialog != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (!isCacheValid(adLoadRequest.slot)) {
                showInternal((Activity) weakReference.get(), adLoadRequest, wrappedCallback);
                return;
            }
        }
        showInternal((Activity) weakReference.get(), adLoadRequest, wrappedCallback);
    }

    public boolean hasCachedAd() {
        if (!isCacheValid(getConfig().slot)) {
            Objects.requireNonNull(getConfig());
            if (!isCacheValid(null)) {
                return false;
            }
        }
        return true;
    }


    public void loadAd(Context context, AdLoadCallback callback) {
        if (getConfig().slot == null) {
            Objects.requireNonNull(getConfig());
            if (callback != null) {
                callback.onError(null);
            }
            return;
        }
        AdLoadCallback wrapper = new AdCallbackWrapper(callback);
        if (getConfig().slot != null) {
            loadSlot(context, getConfig().slot, wrapper);
        }
        Objects.requireNonNull(getConfig());
    }

    public void showAdForPlacement(Activity activity, String placement, AdShowCallback callback) {
        Objects.requireNonNull(getConfig());
        if (isCacheValid(getConfig().slot)) {
            showAdWithType(activity, new AdLoadRequest(getConfig().slot, placement, false, true), callback);
        } else {
            Objects.requireNonNull(getConfig());
            if (isCacheValid(null)) {
                Objects.requireNonNull(getConfig());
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
        final InterstitialRequest request = (InterstitialRequest) params;
        final AdLoadCallback cb = (AdLoadCallback) callback;
        AdSdkHolder.instance.checkInit();
        if (context == null) {
            if (cb != null) {
                cb.onError(null);
                return;
            }
            return;
        }
        final WeakReference weakRef = new WeakReference<>(context.getApplicationContext());
        if (weakRef.get() == null) {
            if (cb != null) {
                cb.onError(null);
                return;
            }
            return;
        }
        AdSdkHolder.instance.prepare();

        AdSlot adSlot = request.slot;
        if (getConfig() != null) {
            Objects.requireNonNull(getConfig());
        }
        adSlot.cacheTimeMillis = 3000000L;

        if (TextUtils.isEmpty(request.slot.adUnitId)) {
            if (cb != null) {
                cb.onError(null);
                return;
            }
            return;
        }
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
            request.forceReload = false;
        }
        onLoadStart(request.slot);
        AdLogger.log(new byte[]{}, new byte[]{});
        AdRequest.Builder builder = new AdRequest.Builder();
        Objects.requireNonNull(getConfig());
        AdRequest build = builder.setHttpTimeoutMillis(60000).build();
        request.slot.requestTime = System.currentTimeMillis();
        registerLoad(request.slot, createListener((Context) weakRef.get(), request, cb));
        InterstitialAd.load((Context) weakRef.get(), request.slot.adUnitId, build, new AdRequestListener(this, request));
    }
}
