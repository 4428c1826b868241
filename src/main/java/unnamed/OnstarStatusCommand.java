/*
 * Posts a status event chosen from the login sources DemoMode supports and the matching SyncState
 * flags. With both sources both flags must be true; with one source, only its own flag decides.
 * dispatchStatus posts ServicesAvailableEvent when the check holds, or an ErrorHolder carrying
 * lastResponse. With neither source the command registers, posts NoServicesEvent and waits: a
 * VinChangedEvent reports success and a StatusDismissedEvent only unregisters. failWith always
 * throws, so this step cannot record a failure.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class OnstarStatusCommand extends BaseSyncTask {
    private final EventBus eventBus;
    private final DemoMode featureFlags;
    private final SyncState vehicleState;

    public OnstarStatusCommand(EventBus eventBus, DemoMode demoMode, SyncState syncState) {
        this.eventBus = eventBus;
        this.featureFlags = demoMode;
        this.vehicleState = syncState;
    }

    @Override
    public final void execute() {
        boolean bothSupported = this.featureFlags.supports(LoginSource.onstar) && this.featureFlags.supports(LoginSource.OwnerCenter);
        if (bothSupported) {
            // For example, onstarEnabled true with ocEnabled false gives false, so an ErrorHolder
            // is posted.
            boolean bothEnabled = this.vehicleState.onstarEnabled && this.vehicleState.ocEnabled;
            dispatchStatus(bothEnabled);
        } else if (this.featureFlags.supports(LoginSource.onstar)) {
            dispatchStatus(this.vehicleState.onstarEnabled);
        } else if (this.featureFlags.supports(LoginSource.OwnerCenter)) {
            dispatchStatus(this.vehicleState.ocEnabled);
        } else {
            if (!this.eventBus.isRegistered(this)) {
                this.eventBus.register(this);
            }
            this.eventBus.post(new NoServicesEvent());
        }
    }

    public final void onEventAsync(VinChangedEvent vinChangedEvent) {
        this.eventBus.unregister(this);
        reportSuccess();
    }

    public final void onEventAsync(StatusDismissedEvent event) {
        this.eventBus.unregister(this);
    }

    private void dispatchStatus(boolean hasOnStar) {
        if (hasOnStar) {
            this.eventBus.post(new ServicesAvailableEvent());
        } else {
            this.eventBus.post(new ErrorHolder(this.vehicleState.lastResponse));
        }
    }

    @Override
    public final void failWith(SyncError... errors) throws FailureException {
        throw new FailureException("Failure is not an option!");
    }
}
