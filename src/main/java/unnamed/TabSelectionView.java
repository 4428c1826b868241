package unnamed;

/**
 * Tabs that show whether the data behind them is available.
 */
public interface TabSelectionView {
    void showAvailableTabs();

    void showUnavailableTabs();
}
