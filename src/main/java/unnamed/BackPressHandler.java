package unnamed;

/**
 * A screen that can consume the back press itself.
 */
public interface BackPressHandler {

    /** Returns true when the back press was handled here. */
    boolean onBackPressed();
}
