/*
 * Answers whether commands have requests in progress for the current vehicle from the
 * AccountManager. Each check looks up the stored request for a command and counts it active only
 * in the REQUESTING or IN_PROGRESS state. With no current vehicle, every lookup yields null and
 * the command counts as inactive.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleCommandGroups;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

public final class VehicleRequestChecker {

    private final AccountManager vehicleRepository;

    public VehicleRequestChecker(AccountManager vehicleRepository) {
        this.vehicleRepository = vehicleRepository;
    }

    /**
     * The vehicle is read once and reused for every data command; the loop returns at the first
     * active one.
     */
    public final boolean hasDataRequestActive() {
        final Vehicle vehicle = this.getVehicle();

        for (String command : VehicleCommandGroups.getVehicleDataCommandsOnly()) {
            if (isRequestActive(command, vehicle)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Also true when there is no current vehicle or no request for the command.
     */
    public final boolean isNotActive(String command) {
        return !this.isRequestActive(command, this.getVehicle());
    }

    /**
     * Called with no commands, it returns false.
     */
    public final boolean hasAnyRequest(String... commands) {
        final Vehicle vehicle = this.getVehicle();

        for (String command : commands) {
            if (isRequestActive(command, vehicle)) {
                return true;
            }
        }

        return false;
    }

    private boolean isRequestActive(String command, Vehicle vehicle) {
        final VehicleRequest request = this.getRequest(command, vehicle);
        return request != null && isActiveState(request.getRequestState());
    }

    public static boolean matchesCommand(DataResponse response, String command) {
        // Null-safe at each step and case-insensitive, so a stored command "Diagnostics" matches
        // "diagnostics".
        return response != null && response.request != null && response.request.vehicleCommand != null && response.request.vehicleCommand.equalsIgnoreCase(command);
    }

    public static boolean isActiveState(VehicleRequestState state) {
        return state != null && (state == VehicleRequestState.REQUESTING || state == VehicleRequestState.IN_PROGRESS);
    }

    public final VehicleRequest getRequest(String command, Vehicle vehicle) {
        return vehicle != null ? this.vehicleRepository.getVehicleRequest(vehicle, command) : null;
    }

    public final String getVehicleId() {
        final Vehicle vehicle = this.getVehicle();
        // An empty string stands for no current vehicle.
        return vehicle != null ? vehicle.getSmrfId() : "";
    }

    public final Vehicle getVehicle() {
        return vehicleRepository.getCurrentVehicle();
    }


}
