/*
 * Tracks hotspot commands in two ways. An instance registered on the event bus forwards responses
 * for six hotspot command names to its listener, and it asks the data manager whether any of them
 * is still active. Static methods keep a map of command name to state that callers fill and query.
 * That map is shared by all instances and is cleared only through clearStates.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import de.greenrobot.event.EventBus;

public final class HotspotCommandTracker {

    /**
     * The command names polled by hasActiveRequest; they match the names the event handler
     * forwards.
     */
    private static final String[] commandNames = {
            "disableHotspot",
            "enableHotspot",
            "getHotspotInfo",
            "getHotspotStatus",
            "setHotspotInfo",
            "diagnostics"
    };

    /**
     * Only these two states count as still running for hasActiveRequest.
     */
    public static final List<VehicleRequestState> activeStates = Arrays
            .asList(VehicleRequestState.REQUESTING, VehicleRequestState.IN_PROGRESS);

    /**
     * Keyed by command name; putState replaces any earlier state stored for the same name.
     */
    public static final Map<String, VehicleRequestState> pendingStates = new HashMap();

    public final EventBus eventBus;

    private final DataManager vehicleData;

    public HotspotCommandTracker.Listener listener;

    public HotspotCommandTracker(EventBus eventBus, DataManager vehicleData) {
        this.eventBus = eventBus;
        this.vehicleData = vehicleData;
    }

    /**
     * The guard prevents double registration. Responses reach onEventMainThread only after this
     * call, and only once a listener is set.
     */
    public final void register() {
        if (!this.eventBus.isRegistered(this)) { this.eventBus.register(this); }
    }

    public final void onEventMainThread(DataResponse response) {
        // A response is dropped when there is no listener or no request. Commands outside the six
        // names fall through the switch and are ignored too.
        if ((this.listener != null) && (response.request != null)) {
            switch (response.request.vehicleCommand) {
                case "getHotspotStatus":
                case "disableHotspot":
                case "enableHotspot":
                case "getHotspotInfo":
                case "setHotspotInfo":
                case "diagnostics":
                    this.listener.onResult(response);
                    break;
            }
        }
    }

    /**
     * Returns true as soon as any command's latest request is REQUESTING or IN_PROGRESS. The
     * current vehicle is looked up again for each name.
     */
    public final boolean hasActiveRequest() {
        for (String name : commandNames) {
            Vehicle vehicle = vehicleData.getVehicle();
            VehicleRequest request = vehicleData.getVehicleRequest(vehicle, name);
            if (request != null) {
                VehicleRequestState state = request.getRequestState();
                if (activeStates.contains(state)) { return true; }
            }
        }
        return false;
    }

    public static void putState(String name, VehicleRequestState state) {
        pendingStates.put(name, state);
    }

    /**
     * Despite the parameter name, this checks for a command-name key, not for a state value.
     */
    public static boolean hasState(String state) {
        return pendingStates.containsKey(state);
    }

    public static boolean hasCancelled() {
        for (VehicleRequestState state : pendingStates.values())
            if (state == VehicleRequestState.CANCELLED) { return true; }
        return false;
    }

    /**
     * An empty map yields true, because there is no entry to fail the check.
     */
    public static boolean allSucceeded() {
        for (VehicleRequestState state : pendingStates.values())
            if (state == VehicleRequestState.SUCCEEDED) { continue; }
            else { return false; }
        return true;
    }

    public static boolean hasAnyState() {
        return !pendingStates.isEmpty();
    }

    public static void clearStates() {
        pendingStates.clear();
    }

    public interface Listener {
        void onResult(DataResponse response);
    }

}
