/*
 * Adds the selected vehicle's protected VIN and the service's account key to an intent as extras
 * keyed by IntentExtra names, returning the intent from putExtras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.gm.gemini.model.Vehicle;

public final class VehicleIntentBuilder {
    private final VehicleDataService service;

    public VehicleIntentBuilder(VehicleDataService vehicleDataService) {
        service = vehicleDataService;
    }

    public final Intent putVehicleExtras(Intent intent) {
        Vehicle activeVehicle = service.getSelectedVehicle();
        // With no selected vehicle the VIN extra is still written, as null.
        String vinProtected = activeVehicle != null ? activeVehicle.getVinProtected() : null;
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtra.VIN.name(), vinProtected);
        bundle.putSerializable(IntentExtra.ACCOUNTKEY.name(), service.getAccountKey());
        return intent.putExtras(bundle);
    }
}
