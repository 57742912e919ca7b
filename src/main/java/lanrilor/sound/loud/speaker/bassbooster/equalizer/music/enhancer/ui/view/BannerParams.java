package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;

/** A banner for a container. */
public class BannerParams extends BaseAdLoaderParams {
    public final AdSize adSize;
    /** The placement name that reports carry. */
    public final String mode;
    /** Set when the container asks again (resume), so the request is not reported twice. */
    public boolean active;
    /** Set to load a new banner even when one is kept. */
    public boolean retry;
    public WeakReference<ViewGroup> viewGroupRef;

    public BannerParams(ViewGroup container, AdSlot slot, AdSize adSize, String mode) {
        super(slot);
        this.adSize = adSize;
        this.mode = mode;
        viewGroupRef = container != null ? new WeakReference<>(container) : null;
    }

    public ViewGroup getContainer() {
        return viewGroupRef != null ? viewGroupRef.get() : null;
    }
}
