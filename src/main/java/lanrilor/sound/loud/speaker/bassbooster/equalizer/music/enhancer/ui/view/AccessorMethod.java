package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** A property's getter or setter. */
public interface AccessorMethod {
    String getModality();

    String getVisibility();

    Object getSource();
}
