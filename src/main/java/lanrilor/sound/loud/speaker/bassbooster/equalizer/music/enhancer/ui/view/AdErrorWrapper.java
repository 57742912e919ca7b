package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import com.google.android.gms.ads.AdError;

/** An SDK error handed to the project's callbacks. */
public class AdErrorWrapper extends AdError2 {
    public AdErrorWrapper(AdError error) {
        super(error.getCode(), error.getMessage());
    }
}
