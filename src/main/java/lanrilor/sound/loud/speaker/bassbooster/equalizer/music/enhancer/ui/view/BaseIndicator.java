/*
 * Works out the pixel size of a row of page-indicator sliders from shared IndicatorOptions.
 * measure first sets offsetX and offsetY from the two slider widths, then fills one reused Size,
 * swapping the two computed extents when orientation is not 1.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;

public abstract class BaseIndicator implements Indicator {
    public Paint paint;
    public IndicatorOptions indicatorOptions;
    public final Size size;
    public float offsetX;
    public float offsetY;

    public ArgbEvaluator argbEvaluator;

    public BaseIndicator(IndicatorOptions indicatorOptions) {
        this.indicatorOptions = indicatorOptions;
        paint = new Paint();
        paint.setAntiAlias(true);
        size = new Size();
        // argbEvaluator stays null unless slideMode is 4 or 5, so code using it must be limited to
        // those modes.
        if (indicatorOptions.slideMode == 4 || indicatorOptions.slideMode == 5) {
            argbEvaluator = new ArgbEvaluator();
        }
    }

    @Override
    public Size measure(int position, int positionOffset) {
        offsetX = MathUtils.max(indicatorOptions.normalSliderWidth, indicatorOptions.checkedSliderWidth);
        offsetY = MathUtils.min(indicatorOptions.normalSliderWidth, indicatorOptions.checkedSliderWidth);

        if (indicatorOptions.orientation == 1) {
            size.width = computeWidth();
            size.height = computeHeight();
        } else {
            size.width = computeHeight();
            size.height = computeWidth();
        }
        return size;
    }

    public int computeWidth() {
        return (int) indicatorOptions.getSliderHeight() + 3;
    }

    public final int computeHeight() {
        // Needs offsetX and offsetY from measure. Example: widths 8 and 16, gap 4, pageSize 3
        // gives 16 + 4*2 + 8*2 + 6 = 46.
        return (int) (offsetX + indicatorOptions.sliderGap * (indicatorOptions.pageSize - 1) + offsetY * (indicatorOptions.pageSize - 1)) + 6;
    }

    public final class Size {
        public int width;
        public int height;
    }

}
