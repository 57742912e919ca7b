package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps banners per slot and per key. A key names a container (its tag); the key "" holds the
 * slot's preloaded banner, which the first container that asks for the slot takes over. Load
 * states: -1 none yet, 0 loading, 1 loaded, 2 failed.
 */
public abstract class BaseAdLoader {
    private static final String TAG = "BannerAds";

    public final Object lock = new Object();
    /** Preloads that wait for the one under way. */
    public final List<LoadRequest> queue = new ArrayList<>();
    public final Map<String, BannerCallbackBase> callbacks = new HashMap<>();
    public final Map<String, BaseAdLoaderParams> entries = new HashMap<>();
    /** Listeners of containers that wait for a load under way. */
    public final Map<AdSlot, AdListener> listeners = new HashMap<>();
    /** False while a banner loaded for a first request has not been seen yet. */
    public final Map<AdSlot, Boolean> loadedFlags = new HashMap<>();
    /** When each slot's latest load went out. */
    public final Map<AdSlot, Long> loadStartTimes = new HashMap<>();
    /** Keys of paused containers: nothing is loaded into them until they resume. */
    public final Set<String> pendingTags = new HashSet<>();
    private final Map<List<Object>, Integer> loadStates = new HashMap<>();
    private final Map<List<Object>, Object> views = new HashMap<>();
    private final Map<AdSlot, String> activeKeys = new HashMap<>();
    private BannerCallback activeCallback;

    public abstract BannerConfig getConfig();

    public abstract int getAdType();

    public abstract void load(Context context, BaseAdLoaderParams params, @Nullable BannerCallbackBase callback);

    public abstract void loadRequest(LoadRequest request, @Nullable LoadCallback callback);

    private static List<Object> at(AdSlot slot, String key) {
        return Arrays.asList(slot, key);
    }

    /** The container's key: its tag, which a container without one gets here. */
    public String slotKey(BannerParams params) {
        ViewGroup container = params.getContainer();
        if (container.getTag() == null) {
            container.setTag("banner@" + Integer.toHexString(System.identityHashCode(container)));
        }
        return container.getTag().toString();
    }

    public boolean isPending(String key) {
        return pendingTags.contains(key);
    }

    public void clearPending(String key) {
        pendingTags.remove(key);
    }

    /** Events of a container: 1 resumed, 2 paused, 3 destroyed. */
    public void recordEvent(String key, int event) {
        if (event == 2) {
            pendingTags.add(key);
        } else {
            pendingTags.remove(key);
        }
    }

    public BannerCallbackBase getCallback(String key) {
        return callbacks.get(key);
    }

    public BannerCallback getActiveCallback() {
        return activeCallback;
    }

    public void setActiveCallback(BannerCallback callback) {
        activeCallback = callback;
    }

    public void putParams(String key, BaseAdLoaderParams params) {
        entries.put(key, params);
    }

    public BaseAdLoaderParams getParams(String key) {
        return entries.get(key);
    }

    /** Makes the container of this key the one that shows the slot. */
    public void markActive(AdSlot slot, String key) {
        activeKeys.put(slot, key);
    }

    public String keyForSlot(AdSlot slot) {
        return activeKeys.get(slot);
    }

    public int getLoadState(AdSlot slot, String key) {
        Integer state = loadStates.get(at(slot, key));
        return state != null ? state : -1;
    }

    public void setLoadState(AdSlot slot, String key, int state) {
        loadStates.put(at(slot, key), state);
    }

    /** The key's view; a key without one takes over the slot's loaded preload. */
    public Object getAdView(AdSlot slot, String key) {
        Object view = views.get(at(slot, key));
        if (view == null && key != null && !key.isEmpty() && getLoadState(slot, "") == 1) {
            view = views.remove(at(slot, ""));
            if (view != null) {
                loadStates.remove(at(slot, ""));
                views.put(at(slot, key), view);
                setLoadState(slot, key, 1);
            }
        }
        return view;
    }

    public void storeView(AdSlot slot, String key, Object view) {
        views.put(at(slot, key), view);
    }

    public void unregisterView(AdSlot slot, String key) {
        views.remove(at(slot, key));
    }

    public void unregisterSlot(AdSlot slot, String key) {
        loadStates.remove(at(slot, key));
        if (key.equals(activeKeys.get(slot))) {
            activeKeys.remove(slot);
        }
    }

    public void markLoadStart(AdSlot slot) {
        loadStartTimes.put(slot, System.currentTimeMillis());
    }

    /** True when the key's request has to go out again: it failed, or got no answer in 60 s. */
    public boolean isInFlight(AdSlot slot, String key) {
        int state = getLoadState(slot, key);
        Long start = loadStartTimes.get(slot);
        return state == 2 || (state == 0 && (start == null || System.currentTimeMillis() - start > 60000L));
    }

    public boolean isRetained(AdSlot slot) {
        return slot.retained;
    }

    /** True when the slot's preloaded banner is too old to show. */
    public boolean isBlocked(AdSlot slot) {
        return System.currentTimeMillis() - slot.loadedAt > getConfig().refreshMillis;
    }

    public boolean needsRefresh(BannerParams params) {
        return params.slot.loadedAt > 0 && System.currentTimeMillis() - params.slot.loadedAt > getConfig().refreshMillis;
    }

    /** Preloads the slot's next banner through the queue. */
    public void preloadAd(Context context, AdSlot slot, String mode) {
        loadRequest(new BannerLoadRequest(slot, AdSize.BANNER), new QueueCallback(this, () -> { }));
    }

    public void loadNext(LoadRequest request, Runnable onFinished) {
        loadRequest(request, new QueueCallback(this, onFinished));
    }

    public void requestLoad(Context context, AdSlot slot, String mode) {
        report("request", slot, mode);
    }

    public void reuseAd(Context context, AdSlot slot, String mode) {
        report("reuse", slot, mode);
    }

    public void reportClick(Context context, AdSlot slot, String mode) {
        report("click", slot, mode);
    }

    public void deliverAd(Context context, BannerParams params, BannerCallback callback) {
        report("show", params.slot, params.mode);
    }

    public void handleLoadError(Context context, BannerParams params, String key, AdErrorWrapper error,
            BannerCallback callback) {
        report("fail " + error.code + " " + error.message, params.slot, params.mode);
    }

    private void report(String event, AdSlot slot, String mode) {
        Log.i(TAG, event + " " + (slot != null ? slot.adUnitId : null) + " " + mode);
    }

    /** Goes on with the loader's queue when a preload has answered, and runs onFinished at its end. */
    public static class QueueCallback implements LoadCallback {
        public final BaseAdLoader loader;
        public final Runnable onFinished;

        public QueueCallback(BaseAdLoader loader, Runnable onFinished) {
            this.loader = loader;
            this.onFinished = onFinished;
        }

        public void onComplete(Object ad) {
            if (loader.queue.isEmpty()) {
                onFinished.run();
            } else {
                loader.loadNext(loader.queue.remove(0), onFinished);
            }
        }
    }
}
