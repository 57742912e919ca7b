package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps native ads per slot and per request key. The key "" holds the slot's preloaded ad, which a
 * key without an ad shares; once shared it is in use and the next preload replaces it. Load states:
 * -1 none yet, 0 loading, 1 loaded, 2 failed.
 */
public abstract class AdManagerBase {
    private static final String TAG = "NativeAds";
    /** A request for a key that was answered this recently is a repeat. */
    private static final long REPEAT_MILLIS = 1000L;

    public final Object lock = new Object();
    public final Map<String, AdCallback> callbackMap = new HashMap<>();
    /** Slots whose ads were bought off: no preloads for them. */
    public final Map<AdSlot, Boolean> boughtSlots = new HashMap<>();
    /** False while a reported request waits for its first impression. */
    public final Map<AdSlot, Boolean> impressionFlags = new HashMap<>();
    /** Listeners of requests that wait for a load under way. */
    public final Map<AdSlot, AdListener> pendingAdListeners = new HashMap<>();
    private final Map<String, BaseAdRequest> requests = new HashMap<>();
    private final Map<AdSlot, String> slotKeys = new HashMap<>();
    private final Map<List<Object>, Integer> loadStates = new HashMap<>();
    private final Map<List<Object>, NativeAd> ads = new HashMap<>();
    private final Map<List<Object>, Long> cacheTimes = new HashMap<>();
    private final Set<AdSlot> inUse = new HashSet<>();
    private AdCallback activeCallback;

    public abstract int getAdType();

    public abstract NativeAdConfig getAdConfig();

    public abstract void loadAd(Context context, BaseAdRequest params, @Nullable AdCallback callback);

    public abstract void loadWithListener(LoadRequest request, @Nullable LoadCallback callback);

    private static List<Object> at(AdSlot slot, String key) {
        return Arrays.asList(slot, key);
    }

    public String getCacheKey(NativeAdRequestPresenter params) {
        return "native@" + params.groupId;
    }

    /** True when the key got an ad within the last second, so asking again is a repeat. */
    public boolean isCached(String key) {
        long now = System.currentTimeMillis();
        for (Map.Entry<List<Object>, Long> entry : cacheTimes.entrySet()) {
            if (key.equals(entry.getKey().get(1)) && now - entry.getValue() < REPEAT_MILLIS) {
                return true;
            }
        }
        return false;
    }

    public AdCallback getCallback(String key) {
        return callbackMap.get(key);
    }

    public AdCallback getActiveCallback() {
        return activeCallback;
    }

    public void setActiveCallback(AdCallback callback) {
        activeCallback = callback;
    }

    public void putRequest(String key, BaseAdRequest request) {
        requests.put(key, request);
    }

    public BaseAdRequest getRequest(String key) {
        return requests.get(key);
    }

    /** The slot's answers go to the callback of this key. */
    public void putSlotKey(AdSlot slot, String key) {
        slotKeys.put(slot, key);
    }

    public String getSlotKey(AdSlot slot) {
        return slotKeys.get(slot);
    }

    public int getLoadState(AdSlot slot, String key) {
        Integer state = loadStates.get(at(slot, key));
        return state != null ? state : -1;
    }

    public void setLoadState(AdSlot slot, String key, int state) {
        loadStates.put(at(slot, key), state);
    }

    public void cacheAd(AdSlot slot, String key, NativeAd ad) {
        ads.put(at(slot, key), ad);
        cacheTimes.put(at(slot, key), System.currentTimeMillis());
        if (key.isEmpty()) {
            inUse.remove(slot);
        }
    }

    /** The key's ad; a key without one shares the slot's loaded preload, which is then in use. */
    public Object getCachedAd(AdSlot slot, String key) {
        NativeAd ad = ads.get(at(slot, key));
        if (ad == null && !key.isEmpty() && getLoadState(slot, "") == 1) {
            ad = ads.get(at(slot, ""));
            if (ad != null) {
                ads.put(at(slot, key), ad);
                cacheTimes.put(at(slot, key), cacheTimes.get(at(slot, "")));
                setLoadState(slot, key, 1);
                inUse.add(slot);
            }
        }
        return ad;
    }

    public boolean isInUse(AdSlot slot) {
        return inUse.contains(slot);
    }

    public boolean isCacheExpired(AdSlot slot, String key) {
        Long cachedAt = cacheTimes.get(at(slot, key));
        return cachedAt == null || System.currentTimeMillis() - cachedAt > slot.cacheTimeMillis;
    }

    public void resetCacheTime(String key) {
        cacheTimes.keySet().removeIf(k -> key.equals(k.get(1)));
    }

    public boolean needsRefresh(NativeAdRequestPresenter params) {
        return params.slot.loadedAt > 0
                && System.currentTimeMillis() - params.slot.loadedAt > getAdConfig().refreshMillis;
    }

    public void markLoading(AdSlot slot) {
        slot.requestedAt = System.currentTimeMillis();
    }

    /** Preloads the slot's next ad, unless its ads were bought off. */
    public void loadNext(Context context, NativeAdRequestPresenter params, @Nullable NativeAdCallback callback) {
        if (boughtSlots.get(params.slot) == null) {
            loadWithListener(new NativeLoadRequest(params.slot, params.nativeAdOptions), (LoadListener) ad -> { });
        }
    }

    public void handleLoadFailure(Context context, NativeAdRequestPresenter params, String key, AdErrorWrapper error,
            @Nullable NativeAdCallback callback) {
        report("fail " + error.code + " " + error.message, params.slot, params.groupId);
    }

    public void trackRequest(Context context, AdSlot slot, String groupId) {
        report("request", slot, groupId);
    }

    public void trackCachedShow(Context context, AdSlot slot, String groupId) {
        report("cached show", slot, groupId);
    }

    public void trackClick(Context context, AdSlot slot, String groupId) {
        report("click", slot, groupId);
    }

    public void trackImpression(Context context, AdSlot slot, String groupId) {
        report("impression", slot, groupId);
    }

    private void report(String event, AdSlot slot, String groupId) {
        Log.i(TAG, event + " " + slot.adUnitId + " " + groupId);
    }
}
