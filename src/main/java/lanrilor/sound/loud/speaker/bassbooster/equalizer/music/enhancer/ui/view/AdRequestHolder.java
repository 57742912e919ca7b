/*
 * Builds interstitial load parameters from a slot alone, leaving the report group null.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** An interstitial load request. */
public class AdRequestHolder extends AdRequestParams {
    public AdRequestHolder(AdSlot slot) {
        super(slot, null);
    }
}
