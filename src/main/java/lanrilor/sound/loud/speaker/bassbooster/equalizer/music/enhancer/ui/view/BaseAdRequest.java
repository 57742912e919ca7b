package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** A native ad load request. */
public class BaseAdRequest extends AdRequestParams {
    public BaseAdRequest(AdSlot slot, String groupId) {
        super(slot, groupId);
    }
}
