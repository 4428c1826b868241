/*
 * Runnable that shows one tab, reading the switcher's navigator only when run, so it uses
 * whichever navigator is set at that moment.
 */
package unnamed;

/**
 * Shows the given tab.
 */
final class PageSelectTask implements Runnable {
    private final DrivingActivityTabSwitcher owner;
    private final int tabIndex;

    PageSelectTask(DrivingActivityTabSwitcher owner, int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        owner.navigator.showTab(tabIndex);
    }
}
