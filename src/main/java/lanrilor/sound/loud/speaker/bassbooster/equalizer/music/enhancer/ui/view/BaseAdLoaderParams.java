package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** What a banner load is for. */
public class BaseAdLoaderParams {
    public final AdSlot slot;

    public BaseAdLoaderParams(AdSlot slot) {
        this.slot = slot;
    }
}
