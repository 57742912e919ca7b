/*
 * A read-only contract that exposes just a name.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public interface PropertyInfo {
    String getName();
}
