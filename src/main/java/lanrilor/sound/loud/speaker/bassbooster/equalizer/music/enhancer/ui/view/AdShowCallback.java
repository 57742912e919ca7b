package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Follows an interstitial from its load through its show; onComplete tells whether it was shown. */
public interface AdShowCallback extends AdLoadCallback {
    void onComplete(boolean shown);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdShowed();
}
