package unnamed;

import java.util.ArrayList;

/**
 * The vehicle-locate contacts of the account as the service returns them.
 */
public class VehicleLocateContactsResponse extends ArrayList<VehicleLocateContactRequest> {
}
