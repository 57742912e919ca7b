/*
 * Loads native ads through the Google Mobile Ads AdLoader for one shared instance, built on
 * AdManagerBase's per-key maps for requests, callbacks, load states and cached ads. loadAd records
 * the request and callback under a cache key. It then serves a still-valid cached ad, parks its
 * listeners if a load for the slot is already running, or starts a new request. Load state 0 is
 * set before a request starts, 1 on success and 2 on failure. The listeners look up the current
 * request and callback by slot key when an event arrives. loadWithListener is a simpler path that
 * reports through a LoadListener and the caller-independent SDK context.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class NativeAdLoader extends AdManagerBase {

   /**
    * The one shared loader, so nativeListeners and the inherited maps are seen by every caller.
    */
   @SuppressLint("StaticFieldLeak")
   public static final NativeAdLoader INSTANCE = new NativeAdLoader();
   /**
    * Loaded-listeners parked per slot while another load for that slot is in flight; starting a
    * new request for the slot removes the entry.
    */
   public HashMap<AdSlot, NativeAd.OnNativeAdLoadedListener> nativeListeners = new HashMap<>();


   @Override
   public int getAdType() {
      return 4;
   }


   /**
    * Runs the full cached load for one request; callback may be null, and on the early exits below
    * it is never called.
    */
   public void loadAd(final Context context, final NativeAdRequestPresenter params, @Nullable final NativeAdCallback callback) {
      AdSdkHolder.instance.prepare();
      // Missing params or slot only logs and returns, without a failure callback.
      if (params == null || params.slot == null) {
         AdLogger.log(new byte[]{}, new byte[]{});
         return;
      }
      String adCacheKey = getCacheKey(params);
      synchronized (lock) {
         // When isCached reports the key, the call ends here without loading or notifying.
         if (isCached(adCacheKey)) {
            return;
         }
         if (getAdConfig().useCache) {
            // With caching on, the first callback stored for a key is kept; later callers'
            // callbacks are not stored, and the stored one becomes the active callback.
            if (getCallback(adCacheKey) == null) {
               synchronized (this) {
                  if (callbackMap != null) {
                     callbackMap.put(adCacheKey, callback);
                  }
               }
            }
            setActiveCallback((NativeAdCallback) getCallback(adCacheKey));
         }

         // The slot-to-key mapping lets the listeners below find the latest request and callback
         // for their slot.
         putRequest(adCacheKey, params);
         putSlotKey(params.slot, adCacheKey);
         if (!params.silent) {
            trackRequest(context, params.slot, params.groupId);
         }
      }
      final WeakReference<Context> contextRef = new WeakReference<>(context);
      AdSdkHolder.instance.onLoadRequested();
      // A cleared context or empty ad unit id skips to the end, which sets state 2 and calls
      // onFailed(null).
      if (contextRef.get() != null && !TextUtils.isEmpty(params.slot.adUnitId)) {
         final NativeAd ad = (NativeAd) getCachedAd(params.slot, adCacheKey);
         boolean useCache = getAdConfig().useCache;
         //有缓存且不是强制刷新
         if (useCache) {
            // A cached ad is reused only if it exists, needs no refresh, is not forced and has not
            // expired. Then, if a callback is stored and the state is 1, it tracks a cached show,
            // calls loadNext when the slot is not in boughtSlots, and delivers the ad. This branch
            // returns even when nothing is delivered.
            if (ad != null && !needsRefresh(params) && !params.forceRefresh && !isCacheExpired(params.slot, adCacheKey)) {
               if (getCallback(adCacheKey) != null) {
                  if (getLoadState(params.slot, adCacheKey) == 1) {
                     if (!params.silent) {
                        trackCachedShow(context, params.slot, params.groupId);
                     }
                     if (boughtSlots.get(params.slot) == null) {
                        loadNext(context, params, callback);
                     }
                     ((NativeAdCallback) getCallback(adCacheKey)).onLoaded(new NativeAdWrapper(ad));
                  }
               }
               return;
            }
         }

         // A non-silent load sets the flag to FALSE so the next impression is tracked once; a
         // silent load removes it so no impression is tracked.
         if (!params.silent) {
            impressionFlags.put(params.slot, Boolean.FALSE);
         } else {
            impressionFlags.remove(params.slot);
         }


         //复位参数 删除标志位
         final boolean forceRefresh = params.forceRefresh;
         params.forceRefresh = false;
         params.silent = false;

         AdListener adListener = new AdListener() {

            // The slot is captured so the key, request and callback are looked up at event time;
            // the original params is the fallback when no request is stored.
            public AdSlot adSlot = params.slot;

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
               AdLogger.log(new byte[]{}, new byte[]{});
               String slotKey = getSlotKey(adSlot);
               NativeAdCallback adCallback = (NativeAdCallback) getCallback(slotKey);
               NativeAdRequestPresenter adRequestParams = (NativeAdRequestPresenter) getRequest(slotKey);
               if (adRequestParams == null) {
                  adRequestParams = params;
               }
               // State 2 marks the load as failed, so the next loadAd issues a new request instead
               // of parking.
               setLoadState(adRequestParams.slot, slotKey, 2);
               if (!TextUtils.isEmpty(adRequestParams.slot.adUnitId)) {
                  if (contextRef.get() != null) {
                     handleLoadFailure(contextRef.get().getApplicationContext(), adRequestParams, slotKey, new AdErrorWrapper(loadAdError), callback);
                  }
               }

               impressionFlags.remove(adRequestParams.slot);

               // With caching on, the failure goes to the callback stored for the key; otherwise
               // it goes to this call's own callback.
               if (getAdConfig().useCache) {
                  if (adCallback != null) {
                     adCallback.onFailed(loadAdError != null ? new AdErrorWrapper(loadAdError) : null);
                  }
               } else {
                  if (callback != null) {
                     callback.onFailed(loadAdError != null ? new AdErrorWrapper(loadAdError) : null);
                  }
               }

            }

            @Override
            public void onAdClicked() {
               AdLogger.log(new byte[]{}, new byte[]{});
               String slotKey = getSlotKey(adSlot);
               NativeAdRequestPresenter adRequestParams = (NativeAdRequestPresenter) getRequest(slotKey);
               if (adRequestParams == null) {
                  adRequestParams = params;
               }
               trackClick(context, adRequestParams.slot, adRequestParams.groupId);
            }


            @Override
            public void onAdImpression() {
               AdLogger.log(new byte[]{}, new byte[]{});
               String slotKey = getSlotKey(adSlot);
               NativeAdRequestPresenter adRequestParams = (NativeAdRequestPresenter) getRequest(slotKey);
               if (adRequestParams == null) {
                  adRequestParams = params;
               }
               if (impressionFlags.get(adRequestParams.slot) != null) {
                  // Removing the FALSE flag before tracking makes later impressions for the slot
                  // untracked until another non-silent load sets it again.
                  if (Boolean.FALSE.equals(impressionFlags.get(adRequestParams.slot))) {
                     impressionFlags.remove(adRequestParams.slot);
                     trackImpression(context, adRequestParams.slot, adRequestParams.groupId);
                  }
               }
            }

            @Override
            public void onAdClosed() {
               AdLogger.log(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdOpened() {
               AdLogger.log(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdLoaded() {
            }
         };


         NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {

            public AdSlot adSlot = params.slot;

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
               String slotKey = getSlotKey(adSlot);
               NativeAdCallback adCallback = (NativeAdCallback) getCallback(slotKey);
               NativeAdRequestPresenter adRequestParams = (NativeAdRequestPresenter) getRequest(slotKey);
               if (adRequestParams == null) {
                  adRequestParams = params;
               }
               // With no slot key the ad is dropped, neither cached nor delivered.
               if (TextUtils.isEmpty(slotKey)) {
                  return;
               }
               // The slot is stamped, marked loaded and the ad cached before any callback runs.
               // Delivery then follows the same stored-versus-own callback rule as failures.
               adRequestParams.slot.loadedAt = System.currentTimeMillis();
               setLoadState(adRequestParams.slot, slotKey, 1);
               cacheAd(adRequestParams.slot, slotKey, nativeAd);
               AdLogger.log(new byte[]{}, new byte[]{});
               if (getAdConfig().useCache) {
                  if (adCallback != null) {
                     adCallback.onLoaded(new NativeAdWrapper(nativeAd));
                  }
               } else {
                  if (callback != null) {
                     callback.onLoaded(new NativeAdWrapper(nativeAd));
                  }
               }
               // After delivery the request and this call's callback are handed to loadNext.
               NativeAdLoader.this.loadNext(context, adRequestParams, callback);
            }
         };

         synchronized (lock) {
            // If the load is not forced and one is already running (state 0), both listeners are
            // parked under the slot, replacing any parked earlier, and no new request is sent.
            if (!forceRefresh && getLoadState(params.slot, adCacheKey) == 0) {

               AdLogger.log(new byte[]{}, new byte[]{});

               //正在加载中，暂存监听
               synchronized (this) {
                  if (pendingAdListeners != null) {
                     this.pendingAdListeners.put(params.slot, adListener);
                  }
               }
               nativeListeners.put(params.slot, listener);

               return;
            } else {
               // Setting state 0 inside the lock makes concurrent calls for the same key park
               // instead of sending duplicate requests.
               setLoadState(params.slot, adCacheKey, 0);
            }
         }

         params.slot.requestedAt = System.currentTimeMillis();

         // A new request discards any listeners still parked for this slot.
         synchronized (this) {
            pendingAdListeners.remove(params.slot);
         }
         nativeListeners.remove(params.slot);

         AdLogger.log(new byte[]{}, new byte[]{});

         markLoading(params.slot);
         resetCacheTime(adCacheKey);


         // The listener receives the ads and adListener receives lifecycle events; params.adCount
         // ads are requested with a 60-second HTTP timeout.
         AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), params.slot.adUnitId);
         builder.forNativeAd(listener);
         builder.withNativeAdOptions(params.nativeAdOptions);

         AdLoader adLoader = builder.withAdListener(adListener).build();
         AdRequest adRequest = new AdRequest.Builder()
                 .setHttpTimeoutMillis(60000)
                 .build();
         adLoader.loadAds(adRequest, params.adCount);
         return;
      }
      // Reached only when the context was cleared or the ad unit id is empty.
      setLoadState(params.slot, adCacheKey, 2);
      if (callback != null) {
         callback.onFailed(null);
      }
   }


   @Override
   public NativeAdConfig getAdConfig() {
      // The config is read on every call, so useCache and the default options apply from the next
      // load after a change.
      return AdSdkHolder.instance.getSettings().nativeConfig;
   }

   /**
    * Wraps the slot, group, parent view and the config's default native options into a request and
    * runs loadAd.
    */
   public void loadInGroup(Context context, ViewGroup parent, AdSlot adSlot, String groupId, NativeAdCallback callback) {
      NativeAdOptions nativeAdOptions = getAdConfig().nativeAdOptions;

      NativeAdRequestPresenter params = new NativeAdRequestPresenter(adSlot, groupId, parent, nativeAdOptions, 0);

      loadAd(context, params, callback);
   }


   @Override
   public void loadAd(Context context, BaseAdRequest adParams, @Nullable AdCallback callback) {
      // Passing a request or callback of another type throws ClassCastException at these casts.
      NativeAdRequestPresenter params = (NativeAdRequestPresenter) adParams;
      loadAd(context, params, (NativeAdCallback) callback);
   }

   @Override
   public void loadWithListener(LoadRequest request, @Nullable LoadCallback callback) {
      NativeLoadRequest loadRequest = (NativeLoadRequest) request;
      // A null callback becomes a no-op listener, so each exit below can call onResult without a
      // null check.
      if (callback == null) {
         callback = (LoadListener) ad -> { };
      }

      AdSdkHolder.instance.prepare();

      if (loadRequest != null) {
         if (loadRequest.slot != null && !TextUtils.isEmpty(loadRequest.slot.adUnitId)) {
            AdSdkHolder.instance.onLoadRequested();

            // This path always uses the same fixed cache key for the slot, not a per-request key.
            NativeAd ad = (NativeAd) getCachedAd(loadRequest.slot, "");
            boolean useCache = getAdConfig().useCache;
            if (useCache) {
               // A cached ad goes to the active callback set by loadAd, not to the callback passed
               // here. This needs the slot not in use, no forced refresh, an unexpired cache and
               // state 1, and the method returns whenever the state is 1.
               if (ad != null && !isInUse(loadRequest.slot)) {
                  if (!loadRequest.forceRefresh) {
                     if (!isCacheExpired(loadRequest.slot, "")) {
                        if (getLoadState(loadRequest.slot, "") == 1) {
                           if (!isInUse(loadRequest.slot)) {
                              if (getActiveCallback() != null) {
                                 ((NativeAdCallback) getActiveCallback()).onLoaded(new NativeAdWrapper(ad));
                              }
                           }
                           return;
                        }
                     }
                  }
               }
            }
            synchronized (lock) {
               // While a load is running and no refresh is forced, the caller gets onResult(null)
               // at once instead of waiting.
               if (!loadRequest.forceRefresh && getLoadState(loadRequest.slot, "") == 0) {
                  AdLogger.log(new byte[]{}, new byte[]{});
                  ((LoadListener) callback).onResult(null);
                  return;
               } else {
                  setLoadState(loadRequest.slot, "", 0);
               }
            }
            // Results reach the callback through these two listener classes, which get this loader
            // and the request; only one ad is requested.
            NativeRequestAdListener adListener = new NativeRequestAdListener(this, callback, loadRequest);

            NativeRequestLoadedListener loadedListener = new NativeRequestLoadedListener(this, loadRequest, callback);

            AdLogger.log(new byte[]{}, new byte[]{});
            markLoading(loadRequest.slot);
            AdLoader.Builder builder = new AdLoader.Builder(AdSdkHolder.instance.getContext(), loadRequest.slot.adUnitId);
            builder.forNativeAd(loadedListener);
            builder.withNativeAdOptions(loadRequest.nativeAdOptions);

            AdLoader adLoader = builder.withAdListener(adListener).build();
            AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(60000).build();
            adLoader.loadAds(adRequest, 1);
            return;
         }
      }
      ((LoadListener) callback).onResult(null);
   }
}
