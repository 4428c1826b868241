/*
 * Sits between a PairingOperationsDelegate peripheral and a PairingCallback. It acts as the
 * peripheral's listener, keeps a map of connected devices and the last power state, and turns
 * advertising, power and Bluetooth-availability events into pairing requests and errors. The
 * expected order is initialize first, so the callback is set. Then resetServiceInfo starts a fresh
 * VehicleRecord, addCharacteristic adds each entry, and a subscription to observeCharacteristic
 * hands the record to the peripheral and emits each message that arrives for it. Outgoing bytes go
 * through sendNotification or sendNotificationWithCallback.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.HashMap;
import rx.Observable;
import rx.Subscriber;

/**
 * BleConnectionManager manages the connection state for the services
 */
public class BleConnectionManager implements BleStateListener, BleEventListener {
    /**
     * Every outgoing operation is delegated to this peripheral, and initialize registers this
     * object with it as listener.
     */
    public final PairingOperationsDelegate peripheral;

    static final String TAG = "cqs";

    /**
     * Optional. When it is null, connection changes still update connectedDevices but are not
     * reported any further.
     */
    public BleConnectionListener connectionListener;

    /**
     * Starts at POWER_OFF. It is written both by updatePowerState and directly by
     * onPowerStateChanged, so updatePowerState compares against whichever of the two wrote last.
     */
    private PowerState powerState = PowerState.POWER_OFF;
    /**
     * Null until resetServiceInfo runs. addCharacteristic and observeCharacteristic dereference
     * it, so resetServiceInfo must be called before either of them.
     */
    VehicleRecord serviceInfo;
    /**
     * Keyed by device address. A repeat connect from the same address replaces the entry, and only
     * a STATE_DISCONNECTED event removes it.
     */
    private final HashMap<String, BluetoothDevice> connectedDevices = new HashMap<>();


    /**
     * Requests that update the power state
     */
    static final class PowerRequest {

        /**
         * Advertising has started; maps to POWER_ON_ADVERTISING
         */
        public static final int ADVERTISING = 1;

        /**
         * Adapter stays powered on; maps to POWER_ON
         */
        public static final int POWER_ON = 2;

        private static final int[] ALL_ACTIONS = new int[]{ADVERTISING, POWER_ON};

        /**
         * Returns a clone, so callers cannot alter the shared array.
         */
        public static int[] values() {
            return ALL_ACTIONS.clone();
        }
    }

    /**
     * Set only by initialize. The error paths and updatePowerState dereference it, so those events
     * must not arrive before initialize.
     */
    private PairingCallback managerListener;

    public BleConnectionManager(PairingOperationsDelegate peripheral) {
        this.peripheral = peripheral;
    }

    /**
     * Any state other than STATE_CONNECTED is reported to the listener as not connected. That
     * includes intermediate states such as connecting. Only STATE_DISCONNECTED also removes the
     * device from the map.
     */
    @Override
    public final void onConnectionStateChanged(BluetoothDevice device, int newState) {
        boolean isConnected = false;
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            new StringBuilder("==> Connection state changed to connected: ").append(device.getAddress())
                    .append(" ====> deviceName: ").append(device.getName());
            connectedDevices.put(device.getAddress(), device);
            isConnected = true;
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            new StringBuilder("==> Connection state changed to disconnected: ").append(device.getAddress())
                    .append(" ====> deviceName: ").append(device.getName());
            connectedDevices.remove(device.getAddress());
        }
        if(connectionListener != null) {
            connectionListener.onConnectionChanged(device, isConnected);
        }
    }

    @Override
    public final void onAdvertisingStarted() {
        // Advertising success and failure both go through updatePowerState, which notifies only
        // when the mapped state differs from the current one.
        updatePowerState(PowerRequest.ADVERTISING);
    }

    @Override
    public final void onAdvertisingFailed() {
        // On failure the state falls back to POWER_ON, not POWER_OFF. No connection error is
        // raised; onPairingRequest fires only if the state actually changed.
        updatePowerState(PowerRequest.POWER_ON);
    }

    @Override
    public final void onPowerStateChanged(PowerState state) {
        // Stores the state without calling managerListener. A later updatePowerState compares its
        // result against this value.
        this.powerState = state;
    }

    @Override
    public final void onError(BlePairingError error) {
        managerListener.onPairingFailure(error);
    }

    /**
     * Replaces the record with an empty one, which discards every characteristic added earlier,
     * and stops the peripheral.
     */
    public final void resetServiceInfo() {
        serviceInfo = new VehicleRecord();
        peripheral.stop();
    }

    /**
     * A type of 0 is rejected with a CONNECTION_FAILURE error and nothing is added. Otherwise the
     * entry is appended and bleAddress is overwritten with its uuid. After several calls,
     * bleAddress therefore holds the uuid added last.
     */
    public final void addCharacteristic(String name, String uuid, boolean writable, int type) {
        if (type != 0) {
            BleCharacteristicInfo characteristic = new BleCharacteristicInfo(name, uuid, type, writable);
            serviceInfo.commands.add(characteristic);
            serviceInfo.bleAddress = uuid;
            return;
        }
        managerListener.onPairingResponse(new BleGeneralError("Missing BlePropertyType characteristic info.",
                BleErrorCodes.CONNECTION_FAILURE));
    }

    /**
     * The returned Observable is cold: nothing happens until someone subscribes. Each subscription
     * overwrites smrfId, name and the message listener on the shared record and hands the record
     * to the peripheral again. This code only ever calls onNext, so the stream does not complete
     * or error by itself.
     */
    public final Observable<BleMessage> observeCharacteristic(final String smrfId, final String name) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public final void call(Object o) {
                final Subscriber subscriber = (Subscriber) o;
                serviceInfo.smrfId = smrfId;
                serviceInfo.name = name;
                serviceInfo.state = new BleMessageListener() {
                    @Override
                    public final void onMessage(BleMessage bleMessage) {
                        subscriber.onNext(bleMessage);
                    }
                };

                // Passes the whole record, including every characteristic added through
                // addCharacteristic since the last reset.
                peripheral.sendMessage(serviceInfo);
            }
        });
    }

    /**
     * Maps a PowerRequest to a PowerState, and any unknown action yields POWER_OFF. Example:
     * ADVERTISING while powerState is POWER_ON gives POWER_ON_ADVERTISING, which differs, so the
     * field is updated and onPairingRequest(POWER_ON_ADVERTISING) fires. Repeating the same
     * request then changes nothing.
     */
    private void updatePowerState(int action) {
        PowerState newState = PowerState.POWER_OFF;
        switch (action) {
            case PowerRequest.ADVERTISING:
                newState = PowerState.POWER_ON_ADVERTISING;
                break;
            case PowerRequest.POWER_ON:
                newState = PowerState.POWER_ON;
                break;
            default:
                break;
        }

        if (newState != powerState) {
            // Only an unknown action produces POWER_OFF here. In that case the connection error is
            // sent before the power request.
            if (newState == PowerState.POWER_OFF) {
                managerListener.onPairingResponse(new BleGeneralError("Please check the bluetooth connection and retry.",
                        BleErrorCodes.CONNECTION_FAILURE));
            }
            powerState = newState;
            managerListener.onPairingRequest(powerState);
        }
    }

    @Override
    public final void onBluetoothUnavailable() {
        managerListener.onPairingResponse(new BleGeneralError("Please check the bluetooth connection and retry.",
                BleErrorCodes.CONNECTION_FAILURE));
    }

    /**
     * Passes a null callback, so the result of the send is not reported to anyone.
     */
    public final void sendNotification(BluetoothDevice device, byte[] data, String serviceUuid, String characteristicUuid) {
        peripheral.pairDeviceWithCallback(data, serviceUuid, characteristicUuid, device, null);
    }

    public final void sendNotificationWithCallback(final BluetoothDevice device, final byte[] data, String serviceUuid, String characteristicUuid, final BleSendCallback callback) {
        peripheral.pairDeviceWithCallback(data, serviceUuid, characteristicUuid, device, callback);
    }

    /**
     * Stores the callback and attaches this object to the peripheral through unregisterListener
     * and registerListener, then calls connect. managerListener is assigned first, so any result
     * that connect reports back through these listeners finds it already set.
     */
    public final void initialize(PairingCallback executor) {
        managerListener = executor;
        peripheral.unregisterListener(this);
        peripheral.registerListener(this);
        peripheral.connect();
    }
}
