package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

/**
 * One ad placement: its ad unit id and the times and state of its latest load. Slots are told apart
 * by identity.
 */
public class AdSlot {
    public final String adUnitId;
    /** Interstitial load state: -1 none yet, 0 loading, 1 loaded, 2 failed. */
    public int state = -1;
    public long requestedAt;
    public long requestTime;
    public long loadedAt;
    /** How long a loaded ad may wait in the cache. */
    public long cacheTimeMillis = 3600000L;
    /** A retained banner keeps its view when its container is destroyed. */
    public boolean retained;

    public AdSlot(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setStatus(int state) {
        this.state = state;
    }
}
