package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Answers a banner load; {@link BannerCallbackImpl} is the form callers implement. */
public interface BannerCallbackBase {
}
