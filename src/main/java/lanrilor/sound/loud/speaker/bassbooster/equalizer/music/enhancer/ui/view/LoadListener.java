package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Answers a native preload with its ad, or null when none was loaded. */
public interface LoadListener extends LoadCallback {
    void onResult(NativeAdWrapper ad);
}
