/*
 * Reports the result of the legal acceptance dialog back to the vehicle location presenter's state
 * stream.
 */
package unnamed;

final class SettingsChangeListener implements LegalAcceptanceDialog.LegalAcceptanceListener {
    private final VehicleLocationPresenter owner;

    SettingsChangeListener(VehicleLocationPresenter vehicleLocationPresenter) {
        this.owner = vehicleLocationPresenter;
    }

    @Override
    public final void onResult(boolean z) {
        VehicleLocationPresenter vehicleLocationPresenter = this.owner;
        // Acceptance calls requestLocation, which may send a location command and always publishes
        // loading. Refusal publishes the empty state.
        if (z) {
            vehicleLocationPresenter.stateSubject.onNext(vehicleLocationPresenter.requestLocation());
        } else {
            vehicleLocationPresenter.stateSubject.onNext(VehicleLocationState.empty());
        }
    }
}
