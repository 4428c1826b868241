/*
 * Drives a refresh indicator from request progress and sync callbacks. Network state events start
 * the indicator while a request is under way, reload data on success and stop the indicator on
 * success, cancel or failure. The SyncListener callbacks toggle the indicator, enable refreshing
 * and reload when syncing is done. The view must be assigned before any event or callback arrives.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class RefreshController2 implements SyncListener {
    public interface RefreshView {
        void startRefresh();
        void stopRefresh();
        void showError();
        void showRetry();
        void setRefreshEnabled(boolean enabled);
    }

    private final EventBus eventBus;
    public final DataRefresher refresher;
    public final DiagnosticNotEuCondition vehicleState;
    public final BoltEvCondition plugState;
    public final OnStarSubscribedCondition requestState;
    public final SmrfVehicleQuery chargeState;
    public final AccountManager vehicleProvider;
    public RefreshView view;
    public final DiagnosticsRefreshController lifecycle;

    public RefreshController2(final EventBus eventBus,
                              final DataRefresher refresher,
                              final DiagnosticNotEuCondition vehicleState,
                              final BoltEvCondition plugState,
                              final OnStarSubscribedCondition requestState,
                              final SmrfVehicleQuery chargeState,
                              final AccountManager vehicleProvider,
                              final DiagnosticsRefreshController lifecycle) {
        this.eventBus = eventBus;
        this.refresher = refresher;
        this.vehicleState = vehicleState;
        this.plugState = plugState;
        this.requestState = requestState;
        this.chargeState = chargeState;
        this.vehicleProvider = vehicleProvider;
        this.lifecycle = lifecycle;
    }

    public void onEventMainThread(final NetworkStateEvent networkStateEvent) {
        // Events without a request are ignored.
        if (networkStateEvent.request == null) return;

        switch (networkStateEvent.request.vehicleRequestState) {
            // In-flight states only start the indicator and return, so it keeps running.
            case REQUESTING:
            case IN_PROGRESS:
                view.startRefresh();
                return;
            case SUCCEEDED: {
                // Success reloads data before the shared stopRefresh below.
                refresher.refresh();
                break;
            }
            case CANCELLED:
            case FAILED: {
                break;
            }
            // Any other state leaves the indicator as it is.
            default:
                return;
        }
        view.stopRefresh();
    }

    @Override
    public void setSecondFlag(final boolean flag) {
        // The second flag enables or disables refreshing rather than showing progress.
        view.setRefreshEnabled(flag);
    }

    @Override
    public void setFlag(final boolean flag) {
        if (flag) view.startRefresh();
        else view.stopRefresh();
    }

    @Override
    public void onDone() {
        refresher.refresh();
    }
}
