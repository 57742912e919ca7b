package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.AdSize;

/** A banner preload, kept until a container asks for its slot. */
public class BannerLoadRequest extends LoadRequest {
    public final AdSize adSize;
    /** Set to load again even while a load is under way. */
    public boolean retry;

    public BannerLoadRequest(AdSlot slot, AdSize adSize) {
        super(slot);
        this.adSize = adSize;
    }
}
