/*
 * A DataResponse built with the given id and flag, with its third argument fixed to false.
 */
package unnamed;

public final class VehicleTokenState extends DataResponse {
    public VehicleTokenState(long requestId, boolean flag) {
        super(requestId, flag, false);
    }
}
