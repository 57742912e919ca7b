/*
 * Carries one loaded ad, of any type, to its load callback.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** A loaded ad. */
public class AdLoadResult<T> {
    public final T ad;

    public AdLoadResult(T ad) {
        this.ad = ad;
    }
}
