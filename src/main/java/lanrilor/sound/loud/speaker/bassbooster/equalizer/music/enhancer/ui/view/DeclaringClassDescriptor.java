package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** The class that declares a property. */
public interface DeclaringClassDescriptor {
}
