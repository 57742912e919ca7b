/*
 * Manages Google Mobile Ads banners through one shared instance, tying each banner to a ViewGroup
 * container by a string key taken from the request params or from the container's tag. loadBanner
 * stores the caller's callback and params under that key and builds an AdListener whose handlers
 * update the load state and notify callbacks. It then reuses an existing AdView, stores the
 * listener until a request in flight finishes, or builds a fresh view through retryLoad and
 * fetchAd. The code here sets the load state per slot and key to 0 before loadAd, to 1 on success
 * and to 2 on failure. pauseBanner, resumeBanner and destroyBanner find their banner by the
 * container's tag, while loadRequest serves queued preload requests under the empty key.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

public class BannerAdManager extends BaseAdLoader {
    /**
     * The lint suppression silences the static-field-leak warning, since this shared instance
     * works with AdViews that hold a Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE = new BannerAdManager();

    /**
     * Returns the first direct child that is an AdView, in child order; nested views are not
     * searched, and an empty container or one without an AdView yields null.
     */
    @Nullable
    public final AdView findAdView(ViewGroup adContainer) {
        if (adContainer.getChildCount() > 0) {
            int count = adContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = adContainer.getChildAt(i);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }

    /**
     * The enabled and refreshEnabled flags of this config choose between the code paths below.
     */
    @Override
    public BannerConfig getConfig() {
        return AdSdkHolder.instance.getSettings().bannerConfig;
    }

    @Override
    public int getAdType() {
        return 3;
    }

    /**
     * Null params or a null container fail at once with a null error. Otherwise the callback and
     * params are registered under the key. The method then reuses a loaded AdView, rebuilds one
     * via retryLoad, or stores the listener until the request in flight completes.
     */
    public void loadBanner(Context context, BannerParams params, @Nullable BannerCallback callback) {
        AdSdkHolder holder = AdSdkHolder.instance;
        holder.begin();
        if (params == null || params.getContainer() == null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                ((BannerCallbackImpl) callback).onError(null);
            }
            return;
        }

        // This key links callbacks, params, views and load state, and every later lookup for this
        // banner uses it.
        String slotKey = slotKey(params);
        synchronized (lock) {
            // A pending key ends the call without notifying the callback.
            if (isPending(slotKey)) {
                return;
            }
            if (getConfig().enabled) {
                // Only the first callback registered for a key is kept; later calls make the
                // stored one active again instead of the one passed in.
                if (getCallback(slotKey) == null) {
                    synchronized (this) {
                        if (callbacks != null) callbacks.put(slotKey, callback);
                    }
                }
                setActiveCallback((BannerCallback) getCallback(slotKey));
            }
            putParams(slotKey, params);
            markActive(params.slot, slotKey);
            // resumeBanner sets active to true before calling in here, so requestLoad runs only
            // for fresh requests, not for resumes.
            if (!params.active) {
                requestLoad(context, params.slot, params.mode);
            }
        }

        // onAdFailedToLoad and the check below read the context through this weak reference and
        // skip their work once it has been cleared.
        WeakReference<Context> ctxRef = new WeakReference<>(context);
        holder.end();

        // A missing slot or an empty ad unit id marks the key failed (state 2) and reports a null
        // error.
        if (ctxRef.get() == null || params.slot == null || TextUtils.isEmpty(params.slot.adUnitId)) {
            setLoadState(params.slot, slotKey, 2);
            if (callback != null) ((BannerCallbackImpl) callback).onError(null);
            return;
        }

        // Each handler resolves the key from the slot at call time and prefers the params stored
        // under it, falling back to this call's params, so a later loadBanner for the same slot
        // changes what they act on.
        AdListener adListener = new AdListener() {
            public AdSlot slot = params.slot;

            @Override
            public void onAdClicked() {
                AdLogger.log(new byte[]{}, new byte[]{});
                String key = keyForSlot(slot);
                BannerParams p = (BannerParams) getParams(key);
                BannerParams effective = p != null ? p : params;
                reportClick(context, effective.slot, effective.mode);
            }

            @Override
            public void onAdClosed() {
                AdLogger.log(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdLogger.log(new byte[]{}, new byte[]{});
                String key = keyForSlot(slot);
                BannerCallback cb = (BannerCallback) getCallback(key);
                BannerParams p = (BannerParams) getParams(key);
                BannerParams effective = p != null ? p : params;
                // The failed state is recorded before any callback runs, so a callback that calls
                // loadBanner again sees state 2, not 0, and goes through retryLoad.
                setLoadState(slot, key, 2);
                loadedFlags.remove(slot);
                // When the config is enabled, the callback stored under the key is notified;
                // otherwise the one passed to this call is. In both cases a null LoadAdError is
                // reported as a null error.
                if (getConfig().enabled) {
                    if (!TextUtils.isEmpty(slot.adUnitId) && ctxRef.get() != null) {
                        handleLoadError(ctxRef.get().getApplicationContext(), effective, key, new AdErrorWrapper(error), cb);
                    }
                    if (cb != null) {
                        AdErrorWrapper err = error != null ? new AdErrorWrapper(error) : null;
                        ((BannerCallbackImpl) cb).onError(err);
                    }
                } else {
                    if (callback != null) {
                        AdErrorWrapper err = error != null ? new AdErrorWrapper(error) : null;
                        ((BannerCallbackImpl) callback).onError(err);
                    }
                }
            }

            @Override
            public void onAdImpression() {
                AdLogger.log(new byte[]{}, new byte[]{});
                String key = keyForSlot(slot);
                BannerParams p = (BannerParams) getParams(key);
                BannerParams effective = p != null ? p : params;
                // A false flag, set below for fresh non-active loads, is cleared on the first
                // impression and triggers preloadAd once, so later impressions don't preload
                // again.
                if (loadedFlags.get(slot) != null && Boolean.FALSE.equals(loadedFlags.get(slot))) {
                    loadedFlags.remove(slot);
                    preloadAd(context, slot, effective.mode);
                }
            }

            @Override
            public void onAdLoaded() {
                AdLogger.log(new byte[]{}, new byte[]{});
                String key = keyForSlot(slot);
                BannerCallback cb = (BannerCallback) getCallback(key);
                BannerParams p = (BannerParams) getParams(key);
                BannerParams effective = p != null ? p : params;
                effective.slot.loadedAt = System.currentTimeMillis();
                setLoadState(effective.slot, key, 1);
                AdView adView = (AdView) getAdView(effective.slot, key);
                // When the config is enabled, success goes to the stored callback and to
                // deliverAd; otherwise only the caller's callback is told. In both cases the view
                // is attached if the params still carry a container.
                if (getConfig().enabled) {
                    if (cb != null) {
                        ((BannerCallbackImpl) cb).onSuccess(new BannerResult(adView));
                    }
                    deliverAd(context, effective, cb);
                } else {
                    if (callback != null) {
                        ((BannerCallbackImpl) callback).onSuccess(new BannerResult(adView));
                    }
                }
                if (effective.getContainer() != null) {
                    attachView(effective.getContainer(), adView);
                }
            }

            @Override
            public void onAdOpened() {
                AdLogger.log(new byte[]{}, new byte[]{});
            }
        };

        // An existing view for this slot and key gets the new listener, so its events reach this
        // call's callback.
        AdView adView = (AdView) getAdView(params.slot, slotKey);
        if (adView != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            adView.setAdListener(adListener);
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
        }

        // An existing view that needsRefresh does not flag is reused rather than reloaded, and the
        // method returns after attaching it.
        if (getConfig().enabled && adView != null) {
            if (!needsRefresh(params)) {
                AdLogger.log(new byte[]{}, new byte[]{});
                if (!params.active) {
                    reuseAd(context, params.slot, params.mode);
                }
                // A retry flag or a request still in flight rebuilds the view. A key that is
                // already loaded (state 1) instead gets deliverAd, unless the slot is retained,
                // and an immediate onSuccess with the existing view.
                if (params.retry || isInFlight(params.slot, slotKey)) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    retryLoad(params, slotKey, adListener);
                } else if (getCallback(slotKey) != null && getLoadState(params.slot, slotKey) == 1) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    if (!isRetained(params.slot)) {
                        deliverAd(ctxRef.get(), params, (BannerCallback) getCallback(slotKey));
                    }
                    ((BannerCallbackImpl) getCallback(slotKey)).onSuccess(new BannerResult(adView));
                }
                if (params.getContainer() != null) {
                    attachView(params.getContainer(), adView);
                }
                return;
            }
        }

        // A false flag marks a load from a fresh request, which onAdImpression and pauseBanner
        // check. A resume removes the flag instead.
        if (!params.active) {
            loadedFlags.put(params.slot, false);
        } else {
            loadedFlags.remove(params.slot);
        }

        synchronized (lock) {
            // State 0 means a request is already under way for this key, so the listener is stored
            // under the slot instead of starting another. Any other state, or a retry flag, builds
            // a new view and loads it.
            if (!params.retry && getLoadState(params.slot, slotKey) == 0) {
                AdLogger.log(new byte[]{}, new byte[]{});
                synchronized (this) {
                    if (listeners != null) listeners.put(params.slot, adListener);
                }
            } else {
                AdLogger.log(new byte[]{}, new byte[]{});
                retryLoad(params, slotKey, adListener);
            }
        }
    }

    /**
     * Under the lock, this stamps requestedAt, resets the key to state 0 and loads the stored
     * view. resumeBanner treats the ad as expired once more than 30000 ms have passed since this
     * stamp. If no view is stored, the state still becomes 0 but nothing is requested.
     */
    public final void fetchAd(BannerParams params) {
        synchronized (lock) {
            params.slot.requestedAt = System.currentTimeMillis();
            String key = slotKey(params);
            putParams(slotKey(params), params);
            markLoadStart(params.slot);
            clearPending(key);
            setLoadState(params.slot, key, 0);
            params.retry = false;
            putParams(key, params);
            AdView adView = (AdView) getAdView(params.slot, key);
            if (adView != null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.setHttpTimeoutMillis(60000);
                adView.loadAd(builder.build());
            }
        }
    }

    /**
     * Builds a new AdView from the holder's context with the given size, unit id and listener,
     * stores it for the slot and key, and loads it through fetchAd. Clearing retry and active
     * makes the params count as a fresh request. The listener stored for the slot is dropped
     * because the new view carries it.
     */
    public final void retryLoad(BannerParams params, final String key, AdListener adListener) {
        AdSdkHolder holder = AdSdkHolder.instance;
        Context context = holder.getContext();
        AdView adView = new AdView(context);
        adView.setAdSize(params.adSize);
        adView.setAdUnitId(params.slot.adUnitId);
        adView.setAdListener(adListener);
        params.retry = false;
        params.active = false;
        synchronized (this) {
            listeners.remove(params.slot);
        }
        storeView(params.slot, key, adView);
        fetchAd(params);
    }

    /**
     * True only when the view is the container's first AdView child and its parent is that
     * container; a null view gives false.
     */
    public final boolean isAttached(ViewGroup container, AdView adView) {
        if (adView == null) return false;
        AdView existing = findAdView(container);
        if (existing != adView) return false;
        if (adView.getParent() == null) return false;
        return adView.getParent() == container;
    }

    /**
     * Does nothing unless refresh is enabled. The loop runs backwards so that a removal doesn't
     * shift the indexes still to visit, and children that are not AdViews stay.
     */
    public final void detachAdViews(ViewGroup container) {
        if (!getConfig().refreshEnabled) return;
        if (container == null || container.getChildCount() <= 0) return;
        int count = container.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child instanceof AdView) {
                container.removeView(child);
            }
        }
    }

    /**
     * Works only when refresh is enabled. It resumes the view and returns if the view is already
     * in place, clears other AdViews from the container, and skips attaching while the container's
     * tag key is pending. The view is removed from any old parent first, because a View can have
     * only one parent; a null parent is ignored by detachAdViews.
     */
    public final void attachView(ViewGroup container, AdView adView) {
        if (!getConfig().refreshEnabled) return;
        AdLogger.log(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (container == null || adView == null) return;
            adView.resume();
            if (isAttached(container, adView)) {
                AdLogger.log(new byte[]{}, new byte[]{});
                return;
            }
            detachAdViews(container);
            if (container.getTag() != null) {
                String tagKey = container.getTag().toString();
                if (isPending(tagKey)) return;
            }
            detachAdViews((ViewGroup) adView.getParent());
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tears down the banner keyed by the container's tag. With no params under the key, only the
     * container's own AdView is destroyed and removed. Otherwise, when the config is enabled, a
     * non-retained view is destroyed and unregistered; when it is disabled, the container's AdView
     * is destroyed. The callback, tag and pendingTags entry for the key are then removed.
     */
    public void destroyBanner(ViewGroup container) {
        AdLogger.log(new byte[]{}, new byte[]{});
        if (container == null || container.getTag() == null) return;

        String key = container.getTag().toString();
        recordEvent(key, 3);

        BannerParams p;
        synchronized (this) {
            p = (BannerParams) entries.remove(key);
        }

        if (p == null) {
            AdView adView = findAdView(container);
            if (adView != null) {
                // The listener is cleared before destroy so the torn-down view sends no more
                // events to this manager.
                adView.setAdListener(null);
                adView.destroy();
            }
            detachAdViews(container);
            return;
        }

        clearPending(key);
        AdView adView = (AdView) getAdView(p.slot, key);

        if (getConfig().enabled) {
            if (!isRetained(p.slot) && adView != null) {
                markLoadStart(p.slot);
                setActiveCallback(null);
                adView.setAdListener(null);
                adView.destroy();
                AdLogger.log(new byte[]{}, new byte[]{});
                unregisterView(p.slot, key);
                unregisterSlot(p.slot, key);
                synchronized (this) {
                    loadStartTimes.remove(p.slot);
                }
            } else {
                AdLogger.log(new byte[]{}, new byte[]{});
            }
        } else {
            AdView containerAdView = findAdView(container);
            if (containerAdView != null) {
                containerAdView.setAdListener(null);
                containerAdView.destroy();
            }
            unregisterView(p.slot, key);
            unregisterSlot(p.slot, key);
        }

        synchronized (this) {
            callbacks.remove(key);
        }
        detachAdViews(container);
        // The tag is also cleared on the container last recorded by resumeBanner, which may not be
        // the container passed here.
        if (p.viewGroupRef != null) {
            ViewGroup previous = p.viewGroupRef.get();
            if (previous != null) {
                previous.setTag(null);
            }
            p.viewGroupRef = null;
        }
        synchronized (this) {
            pendingTags.remove(key);
        }
    }

    /**
     * Pauses the stored view for the container's key. When the config is enabled, it also drops a
     * false loaded flag, so a later impression won't call preloadAd; when it is disabled, the
     * AdView found in the container is paused too.
     */
    public void pauseBanner(ViewGroup container) {
        AdLogger.log(new byte[]{}, new byte[]{});
        if (container == null || container.getTag() == null) return;

        String key = container.getTag().toString();
        recordEvent(key, 2);

        BannerParams p = (BannerParams) getParams(key);
        if (p == null) return;

        AdView adView = (AdView) getAdView(p.slot, key);
        if (adView != null) {
            adView.pause();
        }
        markActive(p.slot, key);

        if (getConfig().enabled) {
            synchronized (lock) {
                if (loadedFlags.get(p.slot) != null && Boolean.FALSE.equals(loadedFlags.get(p.slot))) {
                    loadedFlags.remove(p.slot);
                }
            }
        } else {
            AdView containerAdView = findAdView(container);
            if (containerAdView != null) {
                containerAdView.pause();
            }
        }
    }

    /**
     * Resumes the banner for the container's key and decides whether to reuse it or reload it.
     * Example: a request made 45000 ms ago gives elapsed 45000 > 30000, so expired is true and
     * loadBanner runs with retry set, building a fresh view. An unexpired ad that is already
     * attached returns early.
     */
    public void resumeBanner(ViewGroup container) {
        AdLogger.log(new byte[]{}, new byte[]{});
        AdSdkHolder holder = AdSdkHolder.instance;
        holder.begin();

        if (container == null || container.getTag() == null) return;

        String key = container.getTag().toString();
        recordEvent(key, 1);

        BannerParams p = (BannerParams) getParams(key);
        if (p == null) return;
        // Kept so that destroyBanner can later clear this container's tag.
        p.viewGroupRef = new WeakReference<>(container);

        AdView adView = (AdView) getAdView(p.slot, key);
        if (adView != null) {
            adView.resume();
        }

        if (getConfig().enabled) {
            long elapsed = System.currentTimeMillis() - p.slot.requestedAt;
            boolean expired = elapsed > 30000L || needsRefresh(p);
            String activeKey = keyForSlot(p.slot);
            // Events are routed to this key's callback from now on.
            if (getActiveCallback() != getCallback(key)) {
                setActiveCallback((BannerCallback) getCallback(key));
            }

            // Only the key that currently owns the slot can take the reuse shortcuts; any other
            // key falls through to loadBanner.
            if (key.equals(activeKey)) {
                // State 0 means a load is still in flight, and its listener will attach the view
                // when it arrives.
                if (getLoadState(p.slot, key) == 0) {
                    return;
                }
                if (!expired) {
                    if (isAttached(container, adView)) {
                        return;
                    }
                    // A loaded ad that is missing from the container is delivered and attached
                    // again; if it is not yet loaded, nothing happens.
                    if (findAdView(container) == null) {
                        if (getCallback(key) != null && getLoadState(p.slot, key) == 1) {
                            AdLogger.log(new byte[]{}, new byte[]{});
                            if (!isRetained(p.slot)) {
                                deliverAd(holder.getContext(), p, (BannerCallback) getCallback(key));
                            }
                            ((BannerCallbackImpl) getCallback(key)).onSuccess(new BannerResult(adView));
                            attachView(container, adView);
                        }
                        return;
                    }
                }
            }
            markActive(p.slot, key);
            // expired becomes retry, so loadBanner rebuilds stale ads; active set to true stops it
            // from calling requestLoad again.
            p.retry = expired;
            p.active = true;
            loadBanner(holder.getContext(), p, (BannerCallback) getCallback(key));
        } else {
            // With the config disabled, only the AdView already in the container is resumed and,
            // if needsRefresh says so, reloaded in place via fetchAd.
            markActive(p.slot, key);
            AdView containerAdView = findAdView(container);
            if (containerAdView != null) {
                containerAdView.resume();
                if (needsRefresh(p)) {
                    fetchAd(p);
                }
            }
        }
    }

    /**
     * The casts mean that param or callback types other than the banner ones fail with
     * ClassCastException.
     */
    @Override
    public void load(Context context, BaseAdLoaderParams baseAdLoaderParams, @Nullable BannerCallbackBase baseCallback) {
        loadBanner(context, (BannerParams) baseAdLoaderParams, (BannerCallback) baseCallback);
    }

    /**
     * Serves one queued preload request under the empty key. A slot view that is already loaded
     * and not blocked is skipped: the next queued request starts, or onFinished runs if the queue
     * is empty. Otherwise a load starts only when retry is set or the state is not 0.
     */
    @Override
    public void loadRequest(final LoadRequest baseRequest, @Nullable final LoadCallback callback) {
        BannerLoadRequest request = (BannerLoadRequest) baseRequest;
        AdSdkHolder holder = AdSdkHolder.instance;
        holder.begin();
        // A disabled config or a null request completes the queue callback with null right away.
        if (!getConfig().enabled || request == null) {
            ((BaseAdLoader.QueueCallback) callback).onComplete(null);
            return;
        }
        holder.end();
        if (request.slot == null || TextUtils.isEmpty(request.slot.adUnitId)) {
            if (request.slot != null) {
                setLoadState(request.slot, "", 2);
            }
            ((BaseAdLoader.QueueCallback) callback).onComplete(null);
            return;
        }

        AdView cached = (AdView) getAdView(request.slot, "");
        if (cached != null && getLoadState(request.slot, "") == 1 && !isBlocked(request.slot)) {
            // Already loaded: continue with the next queued request
            BaseAdLoader.QueueCallback queueCallback = (BaseAdLoader.QueueCallback) callback;
            AdLogger.log(new byte[]{}, new byte[]{});
            if (queueCallback.loader.queue.isEmpty()) {
                queueCallback.onFinished.run();
            } else {
                LoadRequest next = queueCallback.loader.queue.remove(0);
                queueCallback.loader.loadNext(next, queueCallback.onFinished);
            }
            return;
        }

        synchronized (lock) {
            if (request.retry || getLoadState(request.slot, "") != 0) {
                // Setting the new listener on the cached view as well sends that view's events to
                // this queue entry.
                BannerLoadListener listener = new BannerLoadListener(this, callback, request);
                if (cached != null) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    cached.setAdListener(listener);
                } else {
                    AdLogger.log(new byte[]{}, new byte[]{});
                }
                AdLogger.log(new byte[]{}, new byte[]{});
                if (cached == null) {
                    cached = new AdView(holder.getContext());
                    cached.setAdSize(request.adSize);
                    cached.setAdUnitId(request.slot.adUnitId);
                    cached.setAdListener(listener);
                }
                // The view is stored and the state set to 0 before loadAd under the lock, so a
                // later request for this slot sees the load in flight and completes with null
                // instead of starting another.
                storeView(request.slot, "", cached);
                setLoadState(request.slot, "", 0);
                markLoadStart(request.slot);
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.setHttpTimeoutMillis(60000);
                cached.loadAd(builder.build());
            } else {
                AdLogger.log(new byte[]{}, new byte[]{});
                ((BaseAdLoader.QueueCallback) callback).onComplete(null);
            }
        }
    }
}
