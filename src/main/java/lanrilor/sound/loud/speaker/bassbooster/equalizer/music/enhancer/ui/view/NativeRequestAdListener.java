/*
 * On a failed native preload, marks the slot's load state as failed (2) in the loader and answers
 * the callback with null.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Answers a failed native preload. */
public class NativeRequestAdListener extends AdListener {
    private final NativeAdLoader loader;
    private final LoadCallback callback;
    private final NativeLoadRequest request;

    public NativeRequestAdListener(NativeAdLoader loader, LoadCallback callback, NativeLoadRequest request) {
        this.loader = loader;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The state is set before the answer, and the callback must be a LoadListener, or the cast
        // on the next line throws.
        loader.setLoadState(request.slot, "", 2);
        ((LoadListener) callback).onResult(null);
    }
}
