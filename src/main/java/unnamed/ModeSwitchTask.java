package unnamed;

/**
 * Selects the map or list tab, depending on the switcher's current mode.
 */
public final class ModeSwitchTask implements Runnable {
    private final DrivingActivityTabSwitcher switcher;

    public ModeSwitchTask(DrivingActivityTabSwitcher switcher) {
        this.switcher = switcher;
    }

    /**
     * Passing the list label shows it at once; the map label may first wait for a token.
     */
    @Override
    public final void run() {
        switcher.onTabChanged(switcher.showingMap ? R.string.smart_driver_driving_activity_map_label : R.string.smart_driver_driving_activity_list_label);
    }
}
