package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.content.Context;

/**
 * Holds the application context and the ad settings for the three ad managers. {@link #init} runs
 * when the application starts and makes fresh settings.
 */
public class AdSdkHolder {
    public static final AdSdkHolder instance = new AdSdkHolder();

    private Context context;
    private Settings settings;

    public void init(Context context) {
        this.context = context.getApplicationContext();
        settings = new Settings();
    }

    public Context getContext() {
        return context;
    }

    public Settings getSettings() {
        checkInit();
        return settings;
    }

    public AdConfig getConfig() {
        return getSettings().interstitialConfig;
    }

    /** Ads need the context that init gives. */
    public void checkInit() {
        if (context == null) {
            throw new IllegalStateException("AdSdkHolder.init(Context) has not run");
        }
    }

    public void prepare() {
        checkInit();
    }

    public void begin() {
        checkInit();
    }

    /** Marks a request that passed its checks; the stand-in SDK needs no notice of it. */
    public void onLoadRequested() {
    }

    /** Ends what begin() started; nothing is held in between. */
    public void end() {
    }

    public static final class Settings {
        public final BannerConfig bannerConfig = new BannerConfig();
        public final AdConfig interstitialConfig = new AdConfig();
        public final NativeAdConfig nativeConfig = new NativeAdConfig();
    }
}
