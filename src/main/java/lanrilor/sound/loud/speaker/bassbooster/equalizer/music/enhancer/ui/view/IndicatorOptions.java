/*
 * Holds an indicator's layout settings: slide mode, orientation, page size, slider widths for
 * normal and checked pages, gap and height.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public class IndicatorOptions {
    public int slideMode;
    public int orientation;
    public int pageSize;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public float sliderGap;
    public float sliderHeight;

    public float getSliderHeight() {
        return sliderHeight;
    }
}
