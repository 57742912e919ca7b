package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/** Banner settings. */
public class BannerConfig {
    /** Keeps callbacks and views per container, so a container can come back to its banner. */
    public boolean enabled = true;
    /** Puts loaded banners into their containers. */
    public boolean refreshEnabled = true;
    /** A banner older than this is loaded again. */
    public long refreshMillis = 60000L;
}
