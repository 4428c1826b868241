/*
 * When VehicleCommandSupport is met, registers on the EventBus and requests the marketing
 * category, then reports success once a MarketingCategoryLoadedEvent arrives. Otherwise it reports
 * failure at once without making a request.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class VehicleRefreshCommand extends BaseSyncTask {
    private final EventBus eventBus;
    private final VehicleServiceLauncher sessionManager;
    private final VehicleCommandSupport connectivity;

    public VehicleRefreshCommand(EventBus eventBus, VehicleServiceLauncher vehicleServiceLauncher, VehicleCommandSupport vehicleCommandSupport) {
        this.eventBus = eventBus;
        this.sessionManager = vehicleServiceLauncher;
        this.connectivity = vehicleCommandSupport;
    }

    public final void onEventAsync(MarketingCategoryLoadedEvent event) {
        // Unregisters only while registered, then reports success in either case.
        if (this.eventBus.isRegistered(this)) {
            this.eventBus.unregister(this);
        }
        reportSuccess();
    }

    @Override
    public final void execute() {
        if (this.connectivity.isMet()) {
            // Registration comes before the request so the loaded event cannot arrive before the
            // command listens for it.
            if (!this.eventBus.isRegistered(this)) {
                this.eventBus.register(this);
            }
            this.sessionManager.requestMarketingCategory(true);
            return;
        }
        reportFailure();
    }
}
