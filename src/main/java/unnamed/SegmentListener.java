package unnamed;

/**
 * Receives the id that the group's model reports as selected.
 */
public interface SegmentListener {
    /**
     * Called when a tab is selected on the tabs.
     *
     * @param index selected tab
     */
    void onTabChanged(int index);
}
