package unnamed;

/**
 * Display sizes the lights and indicators grid is laid out from, in pixels.
 */
public interface ScreenMetrics {

    /** The width of the screen. */
    int getWidth();

    /** The width of one grid item's image. */
    float getItemWidth();
}
