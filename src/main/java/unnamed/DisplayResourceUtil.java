package unnamed;

/**
 * The device display, as the screens size their items for it.
 */
public interface DisplayResourceUtil {

    /** The display width, in pixels. */
    int getWidth();

    /** The width of one lights-and-indicators grid icon, in pixels. */
    float getItemWidth();
}
