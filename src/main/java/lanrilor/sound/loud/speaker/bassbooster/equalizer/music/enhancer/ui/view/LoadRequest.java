package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** A request for a preload, kept in a loader's queue. */
public class LoadRequest {
    public final AdSlot slot;

    public LoadRequest(AdSlot slot) {
        this.slot = slot;
    }
}
