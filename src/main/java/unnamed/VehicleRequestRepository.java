package unnamed;

public interface VehicleRequestRepository extends AccountManager {

    default VehicleRequest getRequest(final long requestId) {
        return getVehicleRequestById(requestId);
    }
}
