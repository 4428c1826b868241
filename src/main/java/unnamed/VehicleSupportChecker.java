/*
 * Answers per-vehicle questions by loading the stored record whose smrfId matches the given id and
 * reading one of its flags. Empty ids and missing records give false or an empty name. Dagger
 * injection fills its three collaborators in the constructor, and getPairedVehicles reads the
 * in-memory registry instead of the store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VehicleSupportChecker {
	public BluetoothSupport settings;
	public BleRequestStore dataStore;
	public BleConfigStore deviceRegistry;

	public VehicleSupportChecker() {
		DaggerBleServiceInjector.builder().bleModule(DaggerBleServiceInjector.sdkModule).build().injectScanSession(this);
	}

	public final boolean hasPairingKey(final String id) {
		if (!StringHelper.isEmpty(id)) {
			final BleScanResult deviceRecord = findVehicle(id);
			return deviceRecord != null && deviceRecord.payload != null;
		} else {
			return false;
		}
	}

	private BleScanResult findVehicle(final String id) {
		return this.dataStore.loadRecord("smrfId", id);
	}

	public final boolean isPrimary(final String id) {
		if (!StringHelper.isEmpty(id)) {
			final BleScanResult deviceRecord = findVehicle(id);
			return deviceRecord != null && deviceRecord.connectable;
		} else {
			return false;
		}
	}

	public final boolean isQueued(final String id) {
		if (!StringHelper.isEmpty(id)) {
			final BleScanResult deviceRecord = findVehicle(id);
			return deviceRecord != null && deviceRecord.bonded;
		} else {
			return false;
		}
	}

	public final boolean isRegistered(final String id) {
		if (!StringHelper.isEmpty(id)) {
			final BleScanResult deviceRecord = findVehicle(id);
			return deviceRecord != null && deviceRecord.pairingRequired;
		} else {
			return false;
		}
	}

	/**
	 * Requires the record to be bonded and connectable and Bluetooth support to report enabled.
	 * The enabled check runs last, so it is queried only when the record passes.
	 */
	public final boolean isReadyForCommands(final String id) {
		if (!StringHelper.isEmpty(id)) {
			final BleScanResult deviceRecord = findVehicle(id);
			return deviceRecord != null && deviceRecord.bonded && deviceRecord.connectable && this.settings.isEnabled();
		} else {
			return false;
		}
	}

	/**
	 * Falls back to an empty string when the id is empty, the record is missing, or its deviceId
	 * is empty.
	 */
	public final String getDisplayName(final String id) {
		if (!StringHelper.isEmpty(id)) {
			final BleScanResult deviceRecord = findVehicle(id);
			if (deviceRecord != null && !StringHelper.isEmpty(deviceRecord.deviceId)) {
				return deviceRecord.deviceId;
			}
		}
		return "";
	}

	/**
	 * Builds a new list on each call, in the registry map's iteration order.
	 */
	public final List<BleScanResult> getPairedVehicles() {
		final BleConfigStore registry = this.deviceRegistry;
		final List<BleScanResult> paired = new ArrayList<>();
		for (final BleScanResult deviceRecord : registry.devices.values()) {
			if (BleConfigStore.isPaired(deviceRecord)) {
				paired.add(deviceRecord);
			}
		}
		return paired;
	}
}
