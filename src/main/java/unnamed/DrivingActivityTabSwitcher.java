/*
 * Routes tab changes to a Navigator, holding every tab except the list behind a forced token
 * request whenever the AuthManager reports that a refresh is needed. On success the tab is shown
 * through runWhenReady; on error or cancel the navigator falls back to the map or to a refreshed
 * list, depending on showingMap. navigator must be assigned before the first tab change.
 */
package unnamed;

/**
 * Switches the driving activity tab. Tabs other than the list first go through
 * the auth manager when it asks for it.
 */
public final class DrivingActivityTabSwitcher implements SegmentListener {
    public boolean showingMap;
    public Navigator navigator;
    private final AuthManager taskQueue;

    public DrivingActivityTabSwitcher(AuthManager taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    public final void onTabChanged(final int position) {
        if (position == R.string.smart_driver_driving_activity_list_label) {
            navigator.showTab(position);
            return;
        }
        if (this.taskQueue.needsRefresh()) {
            this.taskQueue.requestTokenForced(new PendingCommand() {
                @Override
                public final void onSuccess(String s) {
                    // Deferred through runWhenReady with a PageSelectTask, which reads navigator
                    // only when it runs.
                    navigator.runWhenReady(new PageSelectTask(DrivingActivityTabSwitcher.this, position));
                }

                @Override
                public final void onError() {
                    if (showingMap) {
                        navigator.showMap();
                    } else {
                        navigator.showList();
                        navigator.refresh();
                    }
                }

                @Override
                public final void onCancel() {
                    // Cancel takes the same fallback as an error.
                    if (showingMap) {
                        navigator.showMap();
                    } else {
                        navigator.showList();
                        navigator.refresh();
                    }
                }

                @Override
                public final boolean isNotPrivilegedCommand() {
                    return true;
                }
            });
            return;
        }
        // No refresh is needed, so the tab is shown straight away.
        navigator.showTab(position);
    }

    public interface Navigator {

        void runWhenReady(Runnable navTask);

        void showList();

        void showMap();

        void refresh();

        void showTab(int position);
    }
}
