/*
 * Checks that BaseIndicator.measure derives its size from IndicatorOptions and swaps width and
 * height between orientation 1 and orientation 0.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseIndicatorTest {

    @Test
    public void measureGivesSizeFromOptionsInBothOrientations() {
        IndicatorOptions options = new IndicatorOptions();
        options.normalSliderWidth = 8f;
        options.checkedSliderWidth = 20f;
        options.sliderGap = 4f;
        options.pageSize = 3;
        options.sliderHeight = 6f;
        // An empty anonymous subclass is enough to call measure.
        BaseIndicator indicator = new BaseIndicator(options) {
        };

        options.orientation = 1;
        // With these options the length is 20 + 4 + 4 + 8 + 8 + 6 = 50 and the thickness 6 + 3 =
        // 9.
        BaseIndicator.Size size = indicator.measure(0, 0);
        // length: widest slider + 2 gaps + 2 narrow sliders + 6; thickness: slider height + 3
        assertEquals(9, size.width);
        assertEquals(50, size.height);

        options.orientation = 0;
        size = indicator.measure(0, 0);
        assertEquals(50, size.width);
        assertEquals(9, size.height);
    }
}
