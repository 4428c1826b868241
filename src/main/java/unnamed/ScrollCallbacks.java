/*
 * Callback pair that reports a new scroll position or a reset.
 */
package unnamed;

public interface ScrollCallbacks {
    void onPositionChanged(int position);

    void onReset();
}
