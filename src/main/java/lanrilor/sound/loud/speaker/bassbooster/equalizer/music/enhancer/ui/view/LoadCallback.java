package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Answers a preload: {@link BaseAdLoader.QueueCallback} for banners, {@link LoadListener} for native ads. */
public interface LoadCallback {
}
