package unnamed;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.Vehicle;

import java.util.List;

/**
 * The vehicle data kept on the phone.
 */
public interface PersistedDataSource {
    /** The stored diagnostics of the vehicle, or null when none are stored. */
    List<? extends DiagnosticsElement> getVehicleData(Vehicle vehicle);
}
