/*
 * Tests the NativeAdLoader singleton: group loads into a container, preloads through
 * loadWithListener that a later group load takes from at once, forced refreshes, preloads with no
 * listener, the error path and the native ad on MusicPreviewActivity. The AdLoader shown in this
 * program posts its answer to the main looper and builds each ad with headline "Ad " plus the ad
 * unit id and action "Open". So tests idle before they check results, and they build the expected
 * headline from the slot id. Each test uses its own slot id against the shared instance.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.LayoutNativeAdBinding;
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.MusicPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NativeAdLoader loader = NativeAdLoader.INSTANCE;

    static class Callback implements NativeAdCallback {
        NativeAdWrapper ad;
        /**
         * Counts onLoaded calls, so a second delivery to the same callback shows up.
         */
        int loaded;
        boolean failed;

        @Override
        public void onLoaded(NativeAdWrapper ad) {
            this.ad = ad;
            loaded++;
        }

        @Override
        public void onFailed(AdErrorWrapper error) {
            failed = true;
        }
    }

    private Callback loadInGroup(AdSlot slot, String group) {
        Callback callback = new Callback();
        // Each group load gets a fresh container.
        loader.loadInGroup(context, new FrameLayout(context), slot, group, callback);
        return callback;
    }

    @Test
    public void loadInGroupReportsTheAd() {
        Callback callback = loadInGroup(new AdSlot("test/native"), "group");
        ShadowLooper.idleMainLooper();
        // The headline is "Ad " followed by the slot id "test/native".
        assertEquals("Ad test/native", callback.ad.ad.getHeadline());
    }

    @Test
    public void loadWithListenerPreloadsAndAGroupGetsThePreloadAtOnce() {
        AdSlot slot = new AdSlot("test/preload");
        NativeAdWrapper[] preloaded = {null};
        loader.loadWithListener(new NativeLoadRequest(slot, loader.getAdConfig().nativeAdOptions),
                (LoadListener) ad -> preloaded[0] = ad);
        ShadowLooper.idleMainLooper();
        assertNotNull(preloaded[0]);
        // After the preload arrives, the slot reports load state 1.
        assertEquals(1, loader.getLoadState(slot, ""));

        Callback callback = loadInGroup(slot, "other group");
        // No idle comes first, so the group load must take the preloaded ad from the cache at
        // once, even under a different group name.
        assertEquals(preloaded[0].ad, callback.ad.ad);
    }

    @Test
    public void aForcedPreloadReplacesTheCachedAd() {
        AdSlot slot = new AdSlot("test/refresh");
        NativeAdWrapper[] got = {null, null};
        loader.loadWithListener(new NativeLoadRequest(slot, loader.getAdConfig().nativeAdOptions),
                (LoadListener) ad -> got[0] = ad);
        ShadowLooper.idleMainLooper();
        NativeLoadRequest refresh = new NativeLoadRequest(slot, loader.getAdConfig().nativeAdOptions);
        // forceRefresh makes a preload fetch again although an ad for this slot is already cached.
        refresh.forceRefresh = true;
        loader.loadWithListener(refresh, (LoadListener) ad -> got[1] = ad);
        ShadowLooper.idleMainLooper();
        assertNotNull(got[1]);
        // AdLoader creates a new NativeAd on every load, so a different object shows that a second
        // fetch happened.
        assertNotSame(got[0].ad, got[1].ad);
    }

    @Test
    public void aForcedGroupLoadWhileOneIsUnderWayLoadsAgain() {
        AdSlot slot = new AdSlot("test/forced");
        // This load is still under way, since nothing has idled, when the forced load for the same
        // slot and group starts.
        Callback callback = loadInGroup(slot, "forced");
        NativeAdRequestPresenter params = new NativeAdRequestPresenter(slot, "forced", new FrameLayout(context),
                loader.getAdConfig().nativeAdOptions, 0);
        params.forceRefresh = true;
        loader.loadAd(context, params, new Callback());
        ShadowLooper.idleMainLooper();
        // The test expects the first callback to receive both answers.
        assertEquals(2, callback.loaded);
    }

    @Test
    public void preloadsWithoutAListenerRunQuietly() {
        AdSlot slot = new AdSlot("test/quiet");
        NativeAdOptions options = loader.getAdConfig().nativeAdOptions;
        // A null listener is accepted.
        loader.loadWithListener(new NativeLoadRequest(slot, options), null);
        // A second preload while the first is under way, and one with no ad unit id.
        loader.loadWithListener(new NativeLoadRequest(slot, options), null);
        loader.loadWithListener(new NativeLoadRequest(new AdSlot(""), options), null);
        ShadowLooper.idleMainLooper();
        // The test passes if none of the three preloads throws and the slot ends in load state 1.
        assertEquals(1, loader.getLoadState(slot, ""));
    }

    @Test
    public void emptyAdUnitIdEndsInTheErrorCallback() {
        Callback callback = loadInGroup(new AdSlot(""), "empty");
        ShadowLooper.idleMainLooper();
        assertTrue(callback.failed);
        assertNull(callback.ad);
    }

    @Test
    public void previewPageShowsItsNativeAd() {
        // Robolectric's ShadowMediaPlayer needs media info for a data source before a player can
        // use it. This gives the raw preview resource's URI a 5000 ms length and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.preview),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        MusicPreviewActivity activity = Robolectric.buildActivity(MusicPreviewActivity.class).setup().get();
        // 100 ms of looper time lets the activity's posted native load arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LayoutNativeAdBinding ad = activity.getBinding().layoutNativeAd;
        assertEquals(View.VISIBLE, ad.clRoot.getVisibility());
        // The activity's ad is loaded for the configured slot, so its headline is "Ad " plus that
        // slot's id.
        assertEquals("Ad " + loader.getAdConfig().slot.adUnitId, ad.tvAdHeadline.getText().toString());
        assertEquals("Open", ad.tvAdAction.getText().toString());
    }
}
