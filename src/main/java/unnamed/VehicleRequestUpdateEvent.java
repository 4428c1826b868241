/*
 * Mutable event holding a request id and the handled and chargeRequest flags.
 */
package unnamed;

public class VehicleRequestUpdateEvent {
    public long requestId;
    public boolean handled;
    public boolean chargeRequest;
}
