/*
 * Tests the BannerAdManager singleton: a banner loaded into a container, its pause, resume and
 * destroy, preloading through the load queue, and the error path. The AdView shown in this program
 * posts its result to the main looper, so results arrive only once the tests idle that looper.
 * Callback records whichever of onSuccess and onError arrives. Each test uses its own slot id,
 * because every test talks to the same instance.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * INSTANCE is the same object in every test here, so state it keeps is not reset between
     * tests.
     */
    private final BannerAdManager manager = BannerAdManager.INSTANCE;

    static class Callback implements BannerCallbackImpl {
        BannerResult result;
        boolean failed;

        @Override
        public void onSuccess(BannerResult result) {
            this.result = result;
        }

        @Override
        public void onError(AdErrorWrapper error) {
            failed = true;
        }
    }

    private Callback load(FrameLayout container, AdSlot slot) {
        Callback callback = new Callback();
        // Every banner is requested at AdSize.BANNER with the string "test".
        manager.loadBanner(context, new BannerParams(container, slot, AdSize.BANNER, "test"), callback);
        return callback;
    }

    @Test
    public void loadBannerPutsItInTheContainerThenPausesResumesAndDestroysIt() {
        FrameLayout container = new FrameLayout(context);
        Callback callback = load(container, new AdSlot("test/banner"));
        // Without idling, the AdView's posted onAdLoaded would not yet have run.
        ShadowLooper.idleMainLooper();
        assertNotNull(callback.result);
        assertSame(callback.result.adView, container.getChildAt(0));

        // The container's tag holds the key the manager uses for this banner; pausing marks that
        // key pending and resuming clears it, with the same AdView still attached.
        String key = container.getTag().toString();
        manager.pauseBanner(container);
        assertTrue(manager.isPending(key));
        manager.resumeBanner(container);
        assertFalse(manager.isPending(key));
        assertSame(callback.result.adView, container.getChildAt(0));

        // Destroying removes the AdView from the container and clears the tag.
        manager.destroyBanner(container);
        assertEquals(0, container.getChildCount());
        assertNull(container.getTag());
    }

    @Test
    public void loadRequestPreloadsTheQueueAndAContainerTakesThePreloadAtOnce() {
        AdSlot first = new AdSlot("test/first");
        AdSlot second = new AdSlot("test/second");
        // A second request waits in the queue before the first one loads.
        manager.queue.add(new BannerLoadRequest(second, AdSize.BANNER));
        boolean[] finished = {false};
        manager.loadRequest(new BannerLoadRequest(first, AdSize.BANNER),
                new BaseAdLoader.QueueCallback(manager, () -> finished[0] = true));
        ShadowLooper.idleMainLooper();
        assertTrue(finished[0]);
        assertEquals(1, manager.getLoadState(first, ""));
        // After one idle, both the loaded and the queued slot report load state 1.
        assertEquals(1, manager.getLoadState(second, ""));

        FrameLayout container = new FrameLayout(context);
        // No idle follows this load, so the preloaded banner must reach the container and callback
        // at once.
        Callback callback = load(container, second);
        assertNotNull(callback.result);
        assertSame(callback.result.adView, container.getChildAt(0));
    }

    @Test
    public void emptyAdUnitIdEndsInTheErrorCallback() {
        FrameLayout container = new FrameLayout(context);
        // An empty ad unit id makes the AdView post onAdFailedToLoad instead of onAdLoaded.
        Callback callback = load(container, new AdSlot(""));
        ShadowLooper.idleMainLooper();
        assertTrue(callback.failed);
        assertNull(callback.result);
        assertEquals(0, container.getChildCount());
    }
}
