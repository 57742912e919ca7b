package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.Dialog;

/**
 * How to show an interstitial. type 0 shows it at once; type 1 shows the dialog for delayMs before
 * it; type 2 shows the dialog for delayMs after it.
 */
public class AdLoadRequest {
    public final AdSlot slot;
    /** The placement that reports carry. */
    public final String placement;
    public final boolean immersiveMode;
    /** Loads the next ad once this one is dismissed. */
    public final boolean reloadAfterShow;
    public int type;
    public Dialog dialog;
    public long delayMs;

    public AdLoadRequest(AdSlot slot, String placement, boolean immersiveMode, boolean reloadAfterShow) {
        this.slot = slot;
        this.placement = placement;
        this.immersiveMode = immersiveMode;
        this.reloadAfterShow = reloadAfterShow;
    }
}
