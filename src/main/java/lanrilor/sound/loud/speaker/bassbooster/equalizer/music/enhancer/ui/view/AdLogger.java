package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/**
 * The ad managers' logger. Its arguments are encoded text; this build decodes none of it and so
 * writes nothing.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void log(byte[] tag, byte[] message) {
    }
}
