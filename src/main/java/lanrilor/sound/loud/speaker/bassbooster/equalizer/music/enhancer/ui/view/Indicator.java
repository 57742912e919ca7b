/*
 * Gives the indicator's size for a page position and its scroll offset.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public interface Indicator {
    BaseIndicator.Size measure(int position, int positionOffset);
}
