/*
 * Declares no members; Defaults.EMPTY is its shared empty instance.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public interface AnnotationSet {
    final class Defaults {
        public static final AnnotationSet EMPTY = new AnnotationSet() {
        };

        private Defaults() {
        }
    }
}
