package unnamed;

/**
 * Told which tab a tab controller switched to: its tag and its id.
 */
public interface TabSelectionListener {
    void onTabSelected(String tag, int id);
}
