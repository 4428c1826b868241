package unnamed;

/**
 * A charge settings screen that can lay a gray overlay over its controls.
 */
public interface BaseView2 {
    void showOverlay();

    void hideOverlay();
}
