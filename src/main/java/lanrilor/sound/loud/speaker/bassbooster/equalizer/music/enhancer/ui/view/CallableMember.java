/*
 * Reports what kind of member a callable is; DECLARATION is the only kind.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public interface CallableMember {
    enum Kind {
        DECLARATION
    }

    Kind getKind();
}
