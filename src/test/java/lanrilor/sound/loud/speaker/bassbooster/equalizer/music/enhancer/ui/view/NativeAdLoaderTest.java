package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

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
        boolean failed;

        @Override
        public void onLoaded(NativeAdWrapper ad) {
            this.ad = ad;
        }

        @Override
        public void onFailed(AdErrorWrapper error) {
            failed = true;
        }
    }

    private Callback loadInGroup(AdSlot slot, String group) {
        Callback callback = new Callback();
        loader.loadInGroup(context, new FrameLayout(context), slot, group, callback);
        return callback;
    }

    @Test
    public void loadInGroupReportsTheAd() {
        Callback callback = loadInGroup(new AdSlot("test/native"), "group");
        ShadowLooper.idleMainLooper();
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
        assertEquals(1, loader.getLoadState(slot, ""));

        Callback callback = loadInGroup(slot, "other group");
        assertEquals(preloaded[0].ad, callback.ad.ad);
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
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.preview),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        MusicPreviewActivity activity = Robolectric.buildActivity(MusicPreviewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LayoutNativeAdBinding ad = activity.getBinding().layoutNativeAd;
        assertEquals(View.VISIBLE, ad.clRoot.getVisibility());
        assertEquals("Ad " + loader.getAdConfig().slot.adUnitId, ad.tvAdHeadline.getText().toString());
        assertEquals("Open", ad.tvAdAction.getText().toString());
    }
}
