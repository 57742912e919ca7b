/*
 * Extends a queued preload request with the native ad options to load with and a refresh flag.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/** A native ad preload. */
public class NativeLoadRequest extends LoadRequest {
    public final NativeAdOptions nativeAdOptions;
    /**
     * The constructor does not set it, so it stays false until a caller sets it.
     */
    public boolean forceRefresh;

    public NativeLoadRequest(AdSlot slot, NativeAdOptions nativeAdOptions) {
        super(slot);
        this.nativeAdOptions = nativeAdOptions;
    }
}
