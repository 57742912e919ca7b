package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Whether a full-screen ad is on screen now. */
public final class AdShowState {
    public static boolean isAdShowing;

    private AdShowState() {
    }
}
