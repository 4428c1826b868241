/*
 * Publishes the vehicle location state for a screen through a BehaviorSubject that starts empty.
 * start registers with the event bus and seeds the state from the latest location request. stop
 * unregisters. refresh and the legal-dialog listener may trigger a location command. The two
 * onEventMainThread handlers turn command and request events into located, loading or failed
 * states.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import rx.subjects.BehaviorSubject;

public final class VehicleLocationPresenter {
    private final SetGuard eventBus;
    private final AccountManager sessionProvider;
    private final LegalAcceptanceDialog settingsStore;
    private final VehicleLocationSupport vehicleServices;
    /**
     * As a BehaviorSubject it replays the latest state to each new subscriber.
     */
    public final BehaviorSubject<VehicleLocationState> stateSubject;

    public VehicleLocationPresenter(final SetGuard bus,
                                    final AccountManager sessionProvider,
                                    final LegalAcceptanceDialog settingsStore, VehicleLocationSupport vehicleServices) {
        stateSubject = BehaviorSubject.create(VehicleLocationState.empty());
        eventBus = bus;
        this.sessionProvider = sessionProvider;
        this.settingsStore = settingsStore;
        this.vehicleServices = vehicleServices;
    }

    public final void start() {
        // addIfAbsent keeps repeated start calls from registering twice.
        eventBus.addIfAbsent(this);
        final Vehicle activeVehicle = sessionProvider.getVehicle();
        final VehicleRequest request = sessionProvider.findLatestVehicleRequest(activeVehicle, "location");
        // Loading is shown only when the latest location request exists and is still in progress.
        // Anything else, including no request, gives empty.
        if ((request != null) && (VehicleRequestState.isInProgress(request.getRequestState()))) {
            stateSubject.onNext(VehicleLocationState.loading());
        } else {
            stateSubject.onNext(VehicleLocationState.empty());
        }
    }

    public final void stop() {
        eventBus.removeIfPresent(this);
    }

    public final void refresh() {
        // Without legal acceptance this publishes the state whose third flag is true, and no
        // command is sent.
        stateSubject.onNext(
                !settingsStore.isAccepted()
                        ? new VehicleLocationState(null, false, true, false)
                        : requestLocation()
        );
    }

    public final void registerSettingsListener() {
        // The listener publishes the result once the user answers the legal dialog.
        settingsStore.show(new SettingsChangeListener(this));
    }

    final VehicleLocationState requestLocation() {
        // The command is sent only with a vehicle present and both conditions met. Loading is
        // returned either way.
        if (vehicleServices.vehicle.isPresent()
                && vehicleServices.locationCondition.isMet() && vehicleServices.routeCondition.isMet()) {
            vehicleServices.vehicleService.sendCommand(MyGMVehicleService.Action.VEHICLE_LOCATION);
        }
        return VehicleLocationState.loading();
    }

    public final void onEventMainThread(final VehicleCommandEvent2 event) {
        // A failed command or a missing location publishes nothing and keeps the previous state.
        if ((event.successful) && (event.location != null)) {
            stateSubject.onNext(VehicleLocationState.located(event.location));
        }
    }

    public final void onEventMainThread(final VehicleRequestEvent event) {
        // A successful event with a location and a succeeded request state publishes that
        // location.
        if ((event.success) && (event.location != null) && (VehicleRequestState.isSucceeded(event.commandDetails.vehicleRequestState))) {
            stateSubject.onNext(VehicleLocationState.located(event.location));
            return;
        }
        // A successful event still in progress publishes loading, even if it carries no location.
        if ((event.success) && (VehicleRequestState.isInProgress(event.commandDetails.vehicleRequestState))) {
            stateSubject.onNext(VehicleLocationState.loading());
            return;
        }
        // Every other case publishes the state whose fourth flag is true, including a succeeded
        // request that has no location.
        stateSubject.onNext(new VehicleLocationState(null, false, false, true));
    }
}
