package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * The pairing session the SDK component gives the pairing manager. It reads what the vehicle
 * writes to the pairing service: a one-byte write is a pairing status code, a longer one the
 * vehicle's hello (reassembled from its chunks by the peripheral). The status the app ends with
 * is notified back to the vehicle.
 */
public final class VehiclePairingSession extends BleDevice {
    private static final String PAIRING_SERVICE = "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D";
    private static final String STATUS_CHARACTERISTIC = "3F4A3495-2EFF-4B58-B623-4EC8CB2A4DAF";

    public VehiclePairingSession(BleConnectionManager bleManager) {
        super(bleManager);
    }

    @Override
    public void notifyState(BluetoothDevice device, int status) {
        bleManager.sendNotification(device, new byte[]{(byte) status}, PAIRING_SERVICE, STATUS_CHARACTERISTIC);
    }

    @Override
    public void onNext(Object message) {
        BleMessage bleMessage = (BleMessage) message;
        connectedDevice = bleMessage.device;
        // Descriptor writes only subscribe the vehicle to a notification and carry no data.
        if (bleMessage.type != BleCharacteristicType.WRITE || bleMessage.payload == null || pairingListener == null) {
            return;
        }
        if (bleMessage.payload.length == 1) {
            pairingListener.onPairingStatus(bleMessage.payload[0] & 0xFF, smrfId);
        } else {
            receivedHello = bleMessage.payload;
            pairingListener.onPairingData(receivedHello);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (pairingListener != null) {
            pairingListener.onPairingError(255, PairingErrorType.UNKNOWN);
        }
    }

    @Override
    public void onCompleted() {
    }
}
