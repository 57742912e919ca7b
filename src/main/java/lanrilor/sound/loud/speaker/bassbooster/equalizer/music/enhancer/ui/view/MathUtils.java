/*
 * Float maximum and minimum helpers that pass straight through to java.lang.Math.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public final class MathUtils {
    private MathUtils() {
    }

    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static float min(float a, float b) {
        return Math.min(a, b);
    }
}
