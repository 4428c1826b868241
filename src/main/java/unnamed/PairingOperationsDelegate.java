/*
 * Implements PairingOperations by forwarding every call to the implementation stored in the shared
 * PairingSession, which getDelegate chooses on each call. Because the chosen delegate is written
 * back into the session, every delegate built on the same session shares it.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public final class PairingOperationsDelegate implements PairingOperations {
	private PairingSession session;

	public PairingOperationsDelegate(final PairingSession pairing) {
		this.session = pairing;
	}

	@Override
	public final boolean isDevicePaired(final String id) {
		return getDelegate().isDevicePaired(id);
	}

	@Override
	public final void stop() {
		getDelegate().stop();
	}

	@Override
	public final void pairDeviceWithCallback(final byte[] b, final String s1, final String s2, final BluetoothDevice device2, final BleSendCallback callback) {
		getDelegate().pairDeviceWithCallback(b, s1, s2, device2, callback);
	}

	@Override
	public final void sendMessage(final VehicleRecord record) {
		getDelegate().sendMessage(record);
	}

	@Override
	public final void pairDevice(final byte[] b, final String s1, final String s2, final BluetoothDevice device2) {
		getDelegate().pairDevice(b, s1, s2, device2);
	}

	@Override
	public final void unregisterListener(final BleEventListener listener) {
		getDelegate().unregisterListener(listener);
	}

	@Override
	public final void registerListener(final BleStateListener listener) {
		getDelegate().registerListener(listener);
	}

	@Override
	public final void connect() {
		getDelegate().connect();
	}

	@Override
	public final void disconnect() {
		getDelegate().disconnect();
	}

	/**
	 * Picks the target. When none exists yet, it builds a BleGattPeripheral if Bluetooth is
	 * supported, otherwise a NoOpBlePeripheral. A NoOp target is replaced by a real one as soon as
	 * support reports true, so support that appears later is picked up. A real target is kept even
	 * if support later reports false.
	 */
	private PairingOperations getDelegate() {
		if (this.session.delegate == null) {
			this.session.delegate = this.session.vehicleRepository.isSupported() ? this.session.createImpl() : new NoOpBlePeripheral();
		} else {
			this.session.delegate = this.session.delegate instanceof NoOpBlePeripheral && this.session.vehicleRepository.isSupported() ? this.session.createImpl() : this.session.delegate;
		}

		return this.session.delegate;
	}
}
