package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Answers a banner load: the loaded banner, or an error (null when no request went out). */
public interface BannerCallbackImpl extends BannerCallback {
    void onSuccess(BannerResult result);

    void onError(AdErrorWrapper error);
}
