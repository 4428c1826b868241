package unnamed;

/**
 * Answers BLE questions about a vehicle by its smrf id, for the web views of the energy assistant.
 */
public class BleDataHelper extends SmrfVehicleQuery {
}
