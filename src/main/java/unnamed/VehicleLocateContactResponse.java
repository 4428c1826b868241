package unnamed;

/**
 * The service's copy of a vehicle locate contact after a change; a new contact carries the id the
 * service gave it.
 */
public class VehicleLocateContactResponse extends VehicleLocateContactRequest {
}
