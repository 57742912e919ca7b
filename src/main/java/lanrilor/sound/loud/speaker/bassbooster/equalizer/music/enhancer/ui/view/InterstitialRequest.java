package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public class InterstitialRequest extends AdRequestHolder {
    /** Loads even when an ad is cached or a load is under way. */
    public boolean forceReload;

    public InterstitialRequest(AdSlot slot, boolean forceReload) {
        super(slot);
        this.forceReload = forceReload;
    }
}
