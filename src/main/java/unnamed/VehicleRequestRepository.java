package unnamed;

import com.gm.gemini.model.VehicleRequest;

public interface VehicleRequestRepository extends AccountManager {

    default VehicleRequest getRequest(final long requestId) {
        return getVehicleRequestById(requestId);
    }
}
