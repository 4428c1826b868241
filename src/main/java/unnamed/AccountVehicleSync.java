package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

/**
 * Once both entitlements are known, makes sure the vehicles of the account match the vehicles
 * that came back for the OnStar and OC scopes.
 */
@RequiredArgsConstructor
public final class AccountVehicleSync extends BaseSyncTask {

    /**
     * Records which response a VIN came from: the OnStar scope entries or the OC vehicle list.
     */
    enum Scope {
        ONSTAR_SCOPE, OC_SCOPE,
    }

	private final SyncState syncState;

	private final AccountHolder accountService;

	private final AccountManager vehicleService;

	private final DemoMode entitlements;

	/**
	 * Rebuilt at the start of every full sync and only meaningful during one sync() call.
	 */
	private Map<String, Scope> scopeByVin;

	@Override
	public final void sync() {
		if (this.syncState.onstarSet && this.syncState.ocSet) { // Wait to sync until we know both entitlements
			// A fresh map on each run, so VINs from an earlier sync never shield a vehicle now.
			this.scopeByVin = new HashMap<String, Scope>();

			final boolean onstarEnabled = this.syncState.onstarEnabled;
			final boolean ocEnabled = this.syncState.ocEnabled;

			final Account account = this.vehicleService.getSelectedAccount();
            final Account syncAccount = this.syncState.account;
            // The sync state must hold the account the service returns now (the same stored
            // account), or nothing is synced.
            final boolean canSync = account != null && syncAccount != null
                    && String.valueOf(syncAccount.getAccountKey()).equals(String.valueOf(account.getAccountKey()));

            if (canSync) {
				if (!onstarEnabled) {
					// Need the VinProtected vehicles that came back from onstar to compare against the vehicle list
                    markOnStarScope();

					// Runs after markOnStarScope so the map holds the OnStar VINs. Account
					// vehicles with commands whose VIN is missing from the map are passed to deleteVehicle.
					removeStaleVehicles(account);
				} else if (this.syncState.lastResponse != null
						&& this.syncState.lastResponse.error != null
						&& "ONS-106".equals(this.syncState.lastResponse.error.code)) {
					// On ONS-106 the map is still empty here, so every account vehicle with
					// commands is passed to k, given service access.
					removeStaleVehicles(account);
				}

				if (!ocEnabled) {
                    synchronized (AccountVehicleSync.class) {
                        // Must run before clearOcCommands, because the OC_SCOPE entries added here
                        // decide which vehicles get the full call list instead of deleteVehicle.
                        mergeOcVehicles();

                        clearOcCommands(account);
                    }
				}
			}
			// Reported whether or not canSync held.
			if (!onstarEnabled || !ocEnabled) {
				reportFailure();
			} else {
				reportSuccess();
			}
		}
	}

	/**
	 * A null command list counts as no commands.
	 */
	private static boolean hasCommands(final Vehicle vehicle) {
		return vehicle.commands() != null && vehicle.commands().size() > 0;
	}
	
	private void markOnStarScope() {
		for (final VehicleDetail.Vehicle2 vehicle : this.syncState.scopeEntries) {
			this.scopeByVin.put(vehicle.vin, Scope.ONSTAR_SCOPE);
		}
	}
	
	private void mergeOcVehicles() {
		final List<Vehicle> vehicles = this.syncState.vehicles;
		if (vehicles != null) {
		for (final Vehicle vehicle : vehicles) {
			// OnStar entries already in the map win, so an OC vehicle with the same VIN keeps
			// ONSTAR_SCOPE.
			if (!this.scopeByVin.containsKey(vehicle.getVin())) {
				this.scopeByVin.put(vehicle.getVin(), Scope.OC_SCOPE);
			}
		}
		}

		// Copy the OC details onto the account vehicles with the same VIN
		final AccountHolder accountHolder = this.accountService;
		final Account account = accountHolder.vehicleService.getSelectedAccount();
		if (account != null && vehicles != null) {
			final List<? extends Vehicle> accountVehicles = account.vehicles();
			final Map<String, Vehicle> vehiclesByVin = new HashMap<>();
			if (accountVehicles != null) {
				for (final Vehicle vehicle : accountVehicles) {
					// Account vehicles are keyed by protected VIN, while OC vehicles are looked up
					// by plain VIN. A match needs the two values to be equal.
					vehiclesByVin.put(vehicle.getVinProtected(), vehicle);
				}
			}
			for (final Vehicle vehicle : vehicles) {
				final Vehicle accountVehicle = vehiclesByVin.get(vehicle.getVin());
				// An OC vehicle with no account match is passed as it is. A match gets only the OC
				// vehicle id and driver type copied onto it.
				if (accountVehicle == null) {
					accountHolder.vehicleService.saveVehicle(vehicle, account);
					continue;
				}
				accountVehicle.setGmocVehicleId(vehicle.getGmocVehicleId());
				accountVehicle.setDriverType(vehicle.getDriverType());
				accountHolder.vehicleService.saveVehicle(accountVehicle, account);
			}
		}
	}

	private void removeStaleVehicles(final Account account) {
        if (hasServiceAccess()) {
			for (final Vehicle vehicle : account.vehicles()) {
				final String vinProtected = vehicle.getVinProtected();
				if (!this.scopeByVin.containsKey(vinProtected) && hasCommands(vehicle)) {
					this.vehicleService.deleteVehicle(vehicle);
				}
			}
		}
	}

	/**
	 * Only account vehicles without commands are affected. OC-scope ones get every per-vehicle
	 * call, and ones missing from the map go to deleteVehicle.
	 */
	private void clearOcCommands(final Account account) {
        if (hasServiceAccess()) {
			for (final Vehicle vehicle : account.vehicles()) {
				if (!hasCommands(vehicle)) {
					final String vinProtected = vehicle.getVinProtected();
					
					if (this.scopeByVin.containsKey(vinProtected)) {
						if (this.scopeByVin.get(vinProtected) == Scope.OC_SCOPE) {
							this.vehicleService.deleteCommands(vehicle);
							this.vehicleService.deleteMarketingCategories(vehicle);
							this.vehicleService.deleteCommandCompletionTimes(vehicle);
							this.vehicleService.deleteDataAllocations(vehicle);
							this.vehicleService.deleteDepartureTimes(vehicle);
							this.vehicleService.deleteDiagnosticsElements(vehicle);
							this.vehicleService.deleteHotspotInfo(vehicle);
							this.vehicleService.deleteHotspotStatus(vehicle);
							this.vehicleService.deleteRecentlySentHistory(vehicle);
							this.vehicleService.deleteRecentNavItems(vehicle);
							this.vehicleService.deleteServices(vehicle);
							this.vehicleService.deleteSupportContacts(vehicle);
							this.vehicleService.deleteTripPlans(vehicle);
							this.vehicleService.deleteVehicleDetails(vehicle);
							this.vehicleService.deleteVehicleRequests(vehicle);
							this.vehicleService.deleteWirelessCarriers(vehicle);
							this.vehicleService.deleteUbiPeriodicDataServices(vehicle);
							this.vehicleService.deleteTripDataServices(vehicle);
						}
					} else {
						this.vehicleService.deleteVehicle(vehicle);
					}
				}
			}
		}
	}

	/**
	 * Either OnStar or Owner Center login support lets the removal and clearing steps run.
	 */
	private boolean hasServiceAccess() {
		return this.entitlements.supports(LoginSource.onstar)
				|| this.entitlements.supports(LoginSource.OwnerCenter);
	}
}
