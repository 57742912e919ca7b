package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Answers a native ad load: the ad, or an error (null when no request went out). */
public interface NativeAdCallback extends AdCallback<NativeAdWrapper> {
}
