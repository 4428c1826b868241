/*
 * One-shot subscriber: register adds it to the event set, and the first matching event removes it
 * whatever the outcome. On success with a current vehicle, it refreshes whichever of the two data
 * service statuses is not opted in. It then requests standard or UBI trip data depending on which
 * service is active.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleDataServiceStatus;

/**
 * Listens for {@link DataResponse} events and updates the vehicle's data service status accordingly
 *
 */
public final class VehicleDataEventHandler {
    private final AccountManager vehicleRepository;
    private final SetGuard eventBus;
    private final SmrtDvrUbiEntitledCondition commandStatus;
    private final SmrtDvrEntitledCondition vehicleStatus;
    private final VehicleServiceLauncher notifier;

    public VehicleDataEventHandler(AccountManager vehicleRepository, SetGuard eventBus, SmrtDvrUbiEntitledCondition commandStatus, SmrtDvrEntitledCondition vehicleStatus, VehicleServiceLauncher notifier) {
        this.vehicleRepository = vehicleRepository;
        this.eventBus = eventBus;
        this.commandStatus = commandStatus;
        this.vehicleStatus = vehicleStatus;
        this.notifier = notifier;
    }

    public final void register() {
        this.eventBus.addIfAbsent(this);
    }

    private void unregister() {
        this.eventBus.removeIfPresent(this);
    }

    public final void onEvent(VehicleRequestEvent event) {
        // Unrelated or malformed events return before unregistering, so the handler keeps
        // listening.
        if (!(event != null && event.request != null && "getVehicleDataService".equalsIgnoreCase(event.request.vehicleCommand))) {
            return; // We're only concerned with the getVehicleDataService command.
        }
        Vehicle vehicle = this.vehicleRepository.getCurrentVehicle();
        if (vehicle != null && event.success) {
            // A status is refreshed only when the current one is not opted in.
            if (!SmrtDvrUbiEntitledCondition.isOptedIn(this.commandStatus.getSmrtDvrUbiStatus())) {
                this.vehicleRepository.updateSmrtDvrUbiStatus(vehicle);
            }
            if (!SmrtDvrEntitledCondition.isOptedIn(this.vehicleStatus.getSmrtDvrStatus())) {
                this.vehicleRepository.updateSmrtDvrStatus(vehicle);
            }
            // Enrollment is read after the refreshes above; it needs the condition met, an
            // opted-in status and task status V_ACTIVE, ignoring case.
            boolean isVehicleEnrolled = false;
            if (this.vehicleStatus.isMet()) {
                VehicleDataServiceStatus vehicleDataStatus = this.vehicleStatus.getSmrtDvrStatus();
                isVehicleEnrolled = SmrtDvrEntitledCondition.isOptedIn(vehicleDataStatus) && "V_ACTIVE".equalsIgnoreCase(vehicleDataStatus.getTaskStatus());
            }
            // Enrolled with UBI inactive requests standard trip data; UBI active requests UBI trip
            // data whether or not the vehicle is enrolled; neither requests nothing.
            if (isVehicleEnrolled && !isVehicleDataActive()) {
                this.notifier.requestSmartDriverTripData();
            } else if (isVehicleDataActive()) {
                this.notifier.requestSmartDriverUbiTripData();
            }
            unregister();
            return;
        }
        // Failure or no current vehicle still unregisters, so this handler never retries.
        unregister();
    }

    private boolean isVehicleDataActive() {
        // UBI counts as active only when its condition is met, it is opted in, and its task status
        // is V_ACTIVE, ignoring case.
        if (this.commandStatus.isMet()) {
            VehicleDataServiceStatus smartDriverStatus = this.commandStatus.getSmrtDvrUbiStatus();
            return SmrtDvrUbiEntitledCondition.isOptedIn(smartDriverStatus) && "V_ACTIVE".equalsIgnoreCase(smartDriverStatus.getTaskStatus());
        }
        return false;
    }
}
