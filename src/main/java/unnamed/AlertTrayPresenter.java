/*
 * Keeps the alert tray view in step with its alert list: it toggles the tabs by list size and,
 * when an alert is removed, drops the shown page and hides the tray once nothing is left.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class AlertTrayPresenter {
    final EventBus eventBus;
    final SortedViewList alertTrayModel;
    View view;

    public AlertTrayPresenter(EventBus eventBus2, SortedViewList sortedViewList) {
        this.eventBus = eventBus2;
        this.alertTrayModel = sortedViewList;
    }

    // Tabs are only shown when there is more than one alert to page through
    final void updateVisibility() {
        if (this.alertTrayModel.isEmpty() || this.alertTrayModel.size() == 1) {
            this.view.hideTabs();
        } else {
            this.view.showTabs();
        }
    }

    /**
     * Called by the event bus on the main thread, so the view must already be set.
     * AlertsClearedEvent is posted only when the last alert is gone.
     */
    public final void onEventMainThread(AlertRemovedEvent alertRemovedEvent) {
        this.view.removeCurrentPage();
        updateVisibility();
        if (this.alertTrayModel.isEmpty()) {
            this.view.hideView();
            this.eventBus.post(new AlertsClearedEvent());
        }
    }

    public interface View {
        void hideTabs();

        void hideView();

        void removeCurrentPage();

        void setupViewPager(SortedViewList sortedViewList);

        void showTabs();
    }
}
