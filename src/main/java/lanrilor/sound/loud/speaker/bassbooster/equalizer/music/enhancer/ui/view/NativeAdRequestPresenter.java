package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/** A native ad for a group of a page. */
public class NativeAdRequestPresenter extends BaseAdRequest {
    public final NativeAdOptions nativeAdOptions;
    public final int adCount;
    /** A silent request is not reported. */
    public boolean silent;
    /** Loads a new ad even when one is cached. */
    public boolean forceRefresh;

    /** adCount 0 asks for the usual single ad. */
    public NativeAdRequestPresenter(AdSlot slot, String groupId, ViewGroup parent, NativeAdOptions nativeAdOptions,
            int adCount) {
        super(slot, groupId);
        this.nativeAdOptions = nativeAdOptions;
        this.adCount = Math.max(1, adCount);
    }
}
