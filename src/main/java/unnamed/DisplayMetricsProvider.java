package unnamed;

/**
 * Measures of the device's default display.
 */
public interface DisplayMetricsProvider {
    int getDensityDpi();

    /**
     * 90 density-independent pixels in pixels.
     */
    float getPixelsFor90Dp();

    /**
     * Width of the display in pixels.
     */
    float getScreenWidth();
}
