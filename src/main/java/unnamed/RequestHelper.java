package unnamed;

import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.model.util.PropulsionTypeHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Tells which vehicle requests are tracked, that is have a message of their own once they finish,
 * and gives the mapper of that message. The send-to-vehicle navigation commands are tracked.
 */
public final class RequestHelper {
    private static final List<String> NAVIGATION_COMMANDS = Arrays.asList("sendNavDestination", "sendTBTRoute");

    private static final ServiceProgressResponseMapper NAVIGATION_MAPPER = new ServiceProgressResponseMapper() {
        @Override
        public int getMessageId(boolean succeeded, VehicleRequest request, PropulsionTypeHelper propulsionTypeHelper) {
            return succeeded ? R.string.navigation_dialog_send_success : R.string.navigation_dialog_send_failed;
        }
    };

    final ErrorMapper errorMapper;
    final PropulsionTypeHelper propulsionTypeHelper;

    public RequestHelper(ErrorMapper errorMapper, PropulsionTypeHelper propulsionTypeHelper) {
        this.errorMapper = errorMapper;
        this.propulsionTypeHelper = propulsionTypeHelper;
    }

    public static boolean isTrackedRequest(VehicleRequest request) {
        return getProgressMapper(request) != null;
    }

    /**
     * Succeeded, failed and cancelled requests are finished.
     */
    public static boolean isFinishedState(VehicleRequestState state) {
        return state == VehicleRequestState.SUCCEEDED || state == VehicleRequestState.FAILED || state == VehicleRequestState.CANCELLED;
    }

    /**
     * The mapper for the request's type, or null for a request that is not tracked. Types match
     * exactly.
     */
    public static ServiceProgressResponseMapper getProgressMapper(VehicleRequest request) {
        if (NAVIGATION_COMMANDS.contains(request.getRequestType())) {
            return NAVIGATION_MAPPER;
        }
        return null;
    }
}
