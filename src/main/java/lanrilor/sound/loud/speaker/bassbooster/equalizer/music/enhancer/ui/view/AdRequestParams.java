package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** What an interstitial or native load is for. */
public class AdRequestParams {
    public final AdSlot slot;
    /** The group that reports carry. */
    public final String groupId;

    public AdRequestParams(AdSlot slot, String groupId) {
        this.slot = slot;
        this.groupId = groupId;
    }
}
