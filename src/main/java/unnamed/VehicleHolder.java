package unnamed;

import com.gm.gemini.model.Vehicle;

/**
 * Simple state holder for a vehicle
 */
public final class VehicleHolder {
	public final Vehicle vehicle;

	public VehicleHolder(final Vehicle vehicle) {
		super();

		// Holds the given reference directly, with no null check.
		this.vehicle = vehicle;
	}
}
