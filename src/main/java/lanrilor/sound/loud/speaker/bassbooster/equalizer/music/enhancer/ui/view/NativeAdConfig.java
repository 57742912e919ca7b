package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native ad settings. */
public class NativeAdConfig {
    /** Keeps callbacks and loaded ads per request key. */
    public boolean useCache = true;
    public NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
    /** A native ad older than this is loaded again. */
    public long refreshMillis = 60000L;
    /** The test ad unit id of the Google Mobile Ads documentation. */
    public AdSlot slot = new AdSlot("ca-app-pub-3940256099942544/2247696110");
}
