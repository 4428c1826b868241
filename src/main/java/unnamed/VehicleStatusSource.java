package unnamed;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

/**
 * What the vehicle status blocks read: the vehicle the screen was opened for, if any, the tire
 * pressure status, and the recommended (placard) tire pressures as text.
 */
public class VehicleStatusSource {
    /** The vehicle the screen was opened for; absent when it shows the selected vehicle. */
    public final Optional<Vehicle> vehicleRef;
    public final TirePressureStatus status;
    private final AccountManager dataSource;

    public VehicleStatusSource(Optional<Vehicle> vehicleRef, TirePressureStatus status, AccountManager dataSource) {
        this.vehicleRef = vehicleRef;
        this.status = status;
        this.dataSource = dataSource;
    }

    /** The vehicle the screen was opened for, else the selected vehicle. */
    public Vehicle getCurrentVehicle() {
        return vehicleRef.isPresent() ? vehicleRef.get() : dataSource.getSelectedVehicle();
    }

    /** The front placard pressure with its unit, e.g. "35 PSI"; null when not reported. */
    public String getPrimaryText() {
        return pressureText(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_FRONT);
    }

    /** The rear placard pressure with its unit; null when not reported. */
    public String getSecondaryText() {
        return pressureText(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_REAR);
    }

    private String pressureText(DiagnosticsElementKey key) {
        DiagnosticsElement element = status.diagnostics.getElement(key);
        if (element == null || element.getValue() == null) {
            return null;
        }
        return element.getUnit() != null ? element.getValue() + " " + element.getUnit() : element.getValue();
    }
}
