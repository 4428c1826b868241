/*
 * Snapshot of what a BLE command needs: the launcher, the callback, the payload, and the selected
 * vehicle's id and VIN plus the account key, all read from the data service when the request is
 * built.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Vehicle;

public final class BleRequest<T> {
    public CommandServiceLauncher sender;
    BleResponseCallback callback;
    private VehicleDataService dataService;
    public T payload;
    public String smrfId;
    public String vin;
    public AccountKey accountKey;

    public BleRequest(CommandServiceLauncher sender, BleResponseCallback callback, VehicleDataService dataService, T payload) {
        this.sender = sender;
        this.callback = callback;
        this.dataService = dataService;
        this.payload = payload;
        Vehicle vehicle;
        // With no selected vehicle, both the id and the VIN become empty strings rather than null.
        if ((vehicle = this.dataService.getSelectedVehicle()) != null) {
            this.smrfId = vehicle.getSmrfId();
        } else {
            this.smrfId = "";
        }

        Vehicle selected;
        if ((selected = this.dataService.getSelectedVehicle()) != null) {
            this.vin = selected.getVin();
        } else {
            this.vin = "";
        }

        this.accountKey = this.dataService.getAccountKey();
    }
}
