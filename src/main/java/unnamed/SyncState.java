/*
 * Holds the OnStar and OC entitlement results for AccountVehicleSync, along with the account,
 * vehicles, scope entries and last error. The setters also mark onstarSet and ocSet, so the sync
 * can tell a reported false from one not yet reported and waits for both.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple state holder for the vehicle sync
 */
public final class SyncState {
	public boolean onstarEnabled = false;
	public boolean ocEnabled = false;
	public Account account;
	public boolean onstarSet = false;
	public boolean ocSet = false;
	public List<Vehicle> vehicles = new ArrayList<>();
	public List<VehicleDetail.Vehicle2> scopeEntries = new ArrayList<>();
	public ErrorResponse lastResponse;

	public final void setOnstarEnabled(boolean onstarEnabled) {
		this.onstarSet = true;
		this.onstarEnabled = onstarEnabled;
	}

	public final void setOcEnabled(boolean ocEnabled) {
		this.ocSet = true;
		this.ocEnabled = ocEnabled;
	}
}
