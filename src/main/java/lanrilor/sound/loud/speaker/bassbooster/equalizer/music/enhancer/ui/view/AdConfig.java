package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Interstitial settings. */
public class AdConfig {
    public boolean enabled = true;
    /** The test ad unit id of the Google Mobile Ads documentation. */
    public AdSlot slot = new AdSlot("ca-app-pub-3940256099942544/1033173712");
}
