/*
 * Reports display figures from the Context: the density in dpi, a 90 dp length in pixels, and the
 * default display's width in pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayInfo implements DisplayMetricsProvider {

    private final Context context;

    public DisplayInfo(final Context context) {
        this.context = context;
    }

    @Override
    public final int getDensityDpi() {
        return getDisplayMetrics2().densityDpi;
    }

    @Override
    public final float getPixelsFor90Dp() {
        // Scales 90 dp by densityDpi/160 and rounds the result; for example, 480 dpi gives 3.0 ×
        // 90 = 270 pixels, and 240 dpi gives 135.
        return Math.round(((float) getDisplayMetrics2().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * 90f);
    }

    @Override
    public final float getScreenWidth() {

        final Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point screenSize = new Point();

        // getSize fills the Point with the display size in pixels; x is the width.
        display.getSize(screenSize);
        return screenSize.x;
    }

    private DisplayMetrics getDisplayMetrics2() {
        return this.context.getResources().getDisplayMetrics();
    }
}
