package unnamed;

import java.nio.ByteBuffer;
import rx.Observer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

/**
 * Observer that fills the device map in configStore from scan-result messages. It only records
 * values while scanResult is PairingSearch, and it tells the listener whenever any stored device
 * then counts as paired.
 */
public class PairingSubscriber implements Observer {
	private static final String LOG_TAG = "cpx";
	public PeripheralEvents listener;
	public final BleConnectionManager connectionManager;
	public final BleConfigStore configStore;
	public final BluetoothSupport bleSupport;
	public BleErrorHandler errorHandler;
	public KeyedSourceTarget scanResult = KeyedSourceTarget.NotPairing;

	public PairingSubscriber(final BleConnectionManager connectionManager, final BluetoothSupport vehicleRepository, final BleConfigStore configStore) {
		this.connectionManager = connectionManager;
		this.bleSupport = vehicleRepository;
		this.configStore = configStore;
	}

	/**
	 * listener must be set before a paired device is seen, or the call below throws a
	 * NullPointerException. The check runs after every accepted update, so onReset can
	 * fire more than once.
	 */
	private void notifyPairingComplete() {
		final Iterator<BleScanResult> iter = this.configStore.devices.values().iterator();
		boolean paired = false;
		while (iter.hasNext()) {
			if (BleConfigStore.isPaired(iter.next())) {
				paired = true;
				break;
			}
		}
		if (paired) {
			this.listener.onReset();
		}
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable throwable) {
	}

	@Override
	public void onNext(final Object response) {
		// Any response that is not a BleMessage throws ClassCastException here.
		final BleMessage scanRecord = (BleMessage) response;
		if (BleCharacteristicType.SCAN_RESULT == scanRecord.type) {
			final String mapKey = scanRecord.address;
			String characteristicUUID = scanRecord.uuid;
			byte[] value = scanRecord.payload;
			// An unknown address gets a new record keyed by that address. It is stored before the
			// UUID is checked, so messages with other UUIDs or bad lengths still create entries.
			BleScanResult device = this.configStore.devices.get(mapKey);
			if (device == null) {
				device = new BleScanResult();
				device.name = mapKey;
				this.configStore.devices.put(device.name, device);
			}
			switch (characteristicUUID) {
				case "E3EF7361-8A30-4545-870B-36798C933153":
					if (this.scanResult == KeyedSourceTarget.PairingSearch) {
						// Payloads of any length other than 8 are dropped without effect.
						if (value.length == 8) {
							// byte 6 is read as a negative signal level
							final int rssi = (value[6] & 0xFF) - 256;
							final byte unlock = ((Byte) value[7]).byteValue();
							// The six bytes are decoded with the platform default charset.
							final String prefix = new String(Arrays.copyOfRange(value, 0, 6));
							// An invalid id leaves the switch before any field is written, so the
							// record keeps its earlier values.
							if (!SessionKeyFactory.isValidDeviceId(prefix)) {
								break;
							}
							device.rssi = rssi;
							device.rssi = unlock;
							device.characteristicUuid = prefix;
							notifyPairingComplete();
						}
					}
					// Both known UUIDs end the method here; any other UUID falls through the
					// switch and does nothing.
					return;
				case "E3EF7361-8A30-4545-870B-36798C933157":
					if (this.scanResult == KeyedSourceTarget.PairingSearch) {
						if (value.length == 20) {
							// last four bytes hold an int of which only the low byte is kept
							final byte txPower = (byte) ByteBuffer.wrap(Arrays.copyOfRange(value, 16, 20)).getInt();
							// first 16 bytes form a UUID
							final ByteBuffer wrapped = ByteBuffer.wrap(value);
							// ByteBuffer reads big-endian by default: bytes 0-7 give the high
							// half, bytes 8-15 the low half. Example: bytes 16-19 of 00 00 01 F6
							// give int 502, stored as byte -10.
							final String u = new UUID(wrapped.getLong(), wrapped.getLong()).toString();
							device.txPower = txPower;
							device.address = u;
							notifyPairingComplete();
						}
					}
					return;
			}
		}
	}
}
