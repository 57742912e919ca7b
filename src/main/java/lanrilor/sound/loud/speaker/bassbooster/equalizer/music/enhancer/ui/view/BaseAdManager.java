package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one loaded interstitial per slot until it is shown or its cache time runs out. The slot's
 * state is its load state: -1 none yet, 0 loading, 1 loaded, 2 failed.
 */
public abstract class BaseAdManager {
    private static final String TAG = "InterstitialAds";

    public final Object lock = new Object();
    public final Map<AdSlot, InterstitialAd> ads = new HashMap<>();
    /** The listener of each slot's load under way. */
    public final Map<AdSlot, AdLoadCallback> loadListeners = new HashMap<>();
    /** A caller that asked while a load was under way: the load's answer goes to it too. */
    public AdLoadCallback lastExplicitCb;
    private long lastShownAt;

    public abstract int getAdType();

    public abstract AdConfig getConfig();

    public abstract AdRequestHolder createRequest(AdSlot adSlot, boolean forceReload);

    public abstract void load(Context context, AdRequestParams params, @Nullable AdCallback callback);

    public boolean isAdEnabled() {
        return getConfig().enabled;
    }

    public Object getAd(AdSlot slot) {
        return ads.get(slot);
    }

    public void removeAd(AdSlot slot) {
        synchronized (lock) {
            if (ads.remove(slot) != null) {
                slot.setStatus(-1);
            }
        }
    }

    /** True when the slot has a loaded ad within its cache time. */
    public boolean isCacheValid(AdSlot slot) {
        return slot != null && slot.state == 1 && ads.get(slot) != null
                && System.currentTimeMillis() - slot.loadedAt < slot.cacheTimeMillis;
    }

    public boolean isAdLoaded(AdSlot slot) {
        return isCacheValid(slot);
    }

    public void loadSlot(Context context, AdSlot slot, AdLoadCallback callback) {
        load(context, createRequest(slot, false), callback);
    }

    public void reloadAd(Context context, AdSlot slot) {
        loadSlot(context, slot, null);
    }

    public void registerLoad(AdSlot slot, AdLoadCallback listener) {
        loadListeners.put(slot, listener);
    }

    /** Hands a load's answer to its caller and to the caller that waited for it. */
    public AdLoadCallback createListener(Context context, InterstitialRequest request, @Nullable AdLoadCallback callback) {
        return new AdLoadCallback() {
            @Override
            public void onLoad(AdLoadResult<InterstitialAd> result) {
                for (AdLoadCallback cb : takeCallbacks(callback)) {
                    cb.onLoad(result);
                }
            }

            @Override
            public void onError(AdError2 error) {
                report("fail", request.slot, null);
                for (AdLoadCallback cb : takeCallbacks(callback)) {
                    cb.onError(error);
                }
            }
        };
    }

    private AdLoadCallback[] takeCallbacks(@Nullable AdLoadCallback callback) {
        AdLoadCallback waiting = lastExplicitCb;
        lastExplicitCb = null;
        if (waiting == null || waiting == callback) {
            return callback != null ? new AdLoadCallback[]{callback} : new AdLoadCallback[0];
        }
        return callback != null ? new AdLoadCallback[]{callback, waiting} : new AdLoadCallback[]{waiting};
    }

    /** Whether no ad has been shown since the given time. */
    public boolean isDelayElapsed(long since) {
        return lastShownAt <= since;
    }

    public Clock getClock() {
        return new Clock(System.currentTimeMillis());
    }

    public void onLoadStart(AdSlot slot) {
        report("request", slot, null);
    }

    public void onShowRequested(Activity activity, AdSlot slot, String placement) {
        report("show requested", slot, placement);
    }

    public void recordShow(Context context, AdSlot slot, String placement) {
        lastShownAt = System.currentTimeMillis();
        report("show", slot, placement);
    }

    public void recordClick(Context context, AdSlot slot, String placement) {
        report("click", slot, placement);
    }

    private void report(String event, AdSlot slot, String placement) {
        Log.i(TAG, event + " " + (slot != null ? slot.adUnitId : null) + " " + placement);
    }

    /** A reading of the clock. */
    public static final class Clock {
        public final long timeMillis;

        Clock(long timeMillis) {
            this.timeMillis = timeMillis;
        }
    }
}
