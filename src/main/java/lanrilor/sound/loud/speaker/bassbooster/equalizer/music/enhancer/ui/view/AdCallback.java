package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Answers an ad load. */
public interface AdCallback<T> {
    void onLoaded(T ad);

    void onFailed(AdErrorWrapper error);
}
