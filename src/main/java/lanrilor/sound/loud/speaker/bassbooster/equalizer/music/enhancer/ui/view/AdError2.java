package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** An ad error as the interstitial callbacks name it. */
public class AdError2 {
    public final int code;
    public final String message;

    protected AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
