/*
 * Tests the InterstitialAdManager singleton: a load caches an ad, showing it for a placement uses
 * it up and loads the next, showAdWithType orders a dialog around the ad by request type, and an
 * empty ad unit id ends in onError. Results reach Callback only after the main looper is idled, so
 * each step idles before it asserts. Callback records every event the manager reports.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    /**
     * INSTANCE is the same object in every test, and the last test replaces its config slot.
     */
    private final InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static class Callback implements AdShowCallback {
        AdLoadResult<InterstitialAd> loaded;
        boolean failed;
        boolean showed;
        /**
         * Boxed, so null means onComplete never came, apart from a call with false.
         */
        Boolean completed;

        @Override
        public void onLoad(AdLoadResult<InterstitialAd> result) {
            loaded = result;
        }

        @Override
        public void onError(AdError2 error) {
            failed = true;
        }

        @Override
        public void onComplete(boolean shown) {
            completed = shown;
        }

        @Override
        public void onAdShowed() {
            showed = true;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdImpression() {
        }
    }

    private Callback loadAd() {
        Callback callback = new Callback();
        manager.loadAd(activity, callback);
        // The load answers on the main looper, so the callback is filled only after idling.
        ShadowLooper.idleMainLooper();
        return callback;
    }

    @Test
    public void loadAdCachesItAndShowAdForPlacementShowsAndCompletes() {
        Callback loaded = loadAd();
        assertNotNull(loaded.loaded);
        assertTrue(manager.hasCachedAd());

        Callback shown = new Callback();
        manager.showAdForPlacement(activity, "test", shown);
        ShadowLooper.idleMainLooper();
        assertTrue(shown.showed);
        assertEquals(Boolean.TRUE, shown.completed);
        // Once the ad has completed, AdShowState.isAdShowing is false again.
        assertFalse(AdShowState.isAdShowing);
        // The shown ad is used up and the next one was loaded in its place.
        assertNotSame(loaded.loaded.ad, manager.getAd(manager.getConfig().slot));
    }

    @Test
    public void showAdWithTypeShowsTheDialogBeforeTypeOneAndAfterTypeTwo() {
        loadAd();
        Dialog dialog = new Dialog(activity);
        // A request for the configured slot with placement "test"; the two flags are passed as
        // they stand.
        AdLoadRequest request = new AdLoadRequest(manager.getConfig().slot, "test", false, true);
        request.type = 1;
        request.dialog = dialog;
        Callback callback = new Callback();
        manager.showAdWithType(activity, request, callback);
        // With type 1 the dialog is already up when showAdWithType returns, and the ad has not
        // shown yet.
        assertTrue(dialog.isShowing());
        assertFalse(callback.showed);
        ShadowLooper.idleMainLooper();
        // After idling, the dialog is gone, and the ad has shown and completed with true.
        assertFalse(dialog.isShowing());
        assertTrue(callback.showed);
        assertEquals(Boolean.TRUE, callback.completed);

        request.type = 2;
        // With type 2 and a 500 ms delay, the ad shows first and the dialog follows it.
        request.delayMs = 500;
        callback = new Callback();
        manager.showAdWithType(activity, request, callback);
        ShadowLooper.idleMainLooper();
        assertTrue(callback.showed);
        assertTrue(dialog.isShowing());
        // completed is still null, so onComplete waits for the delay.
        assertNull(callback.completed);
        // idleFor moves the looper clock 500 ms and runs the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        assertEquals(Boolean.TRUE, callback.completed);
    }

    @Test
    public void emptyAdUnitIdEndsInTheErrorCallback() {
        // Replaces the manager's configured slot with one that has an empty ad unit id.
        manager.getConfig().slot = new AdSlot("");
        Callback callback = loadAd();
        assertTrue(callback.failed);
        assertNull(callback.loaded);
        assertFalse(manager.hasCachedAd());
    }
}
