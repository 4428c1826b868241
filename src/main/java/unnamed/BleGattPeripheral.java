/*
 * Runs the device as a BLE GATT server. sendMessage reopens the server and adds one primary
 * service built from a VehicleRecord. The server's onServiceAdded callback then starts connectable
 * advertising with that record's settings, so connect must already have obtained the advertiser.
 * Client writes reach the record's message listener, either whole or, for three fixed
 * characteristics, reassembled from header-prefixed fragments. Outgoing data is either notified at
 * once by pairDeviceWithCallback or staged by pairDevice for later reads, split into 20-byte
 * chunks served one per read. Connection, power, advertising and error events go to eventListener,
 * and Bluetooth unavailability goes to stateListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * This class handles all BLE Peripheral functionality
 */
@SuppressLint("NewApi")
public class BleGattPeripheral implements PairingOperations {

    static final String TAG = "cqq";
    /**
     * Taken from the record in sendMessage. Every accepted write is delivered here, so sendMessage
     * must run before clients write.
     */
    BleMessageListener dataListener;
    /**
     * Assigned in unregisterListener. It receives connection, power, advertising and I/O-error
     * events.
     */
    BleEventListener eventListener;
    /**
     * The record from the last sendMessage. onServiceAdded reads its smrfId and advertising
     * settings from here.
     */
    VehicleRecord serviceInfo;
    /**
     * Replaced by every disconnect call, which closes the previous server and opens a new one.
     */
    BluetoothGattServer gattServer;
    /**
     * Set only in connect. stop does nothing while it is null, and onServiceAdded dereferences it.
     */
    BluetoothLeAdvertiser advertiser;
    /**
     * Created once and reused by every server that disconnect reopens.
     */
    private BluetoothGattServerCallback serverCallback;
    /**
     * Created lazily in getAdvertiseCallback. The same instance is passed to both start and stop,
     * so stopAdvertising matches the earlier start.
     */
    private AdvertiseCallback advertiseCallback;
    private Context context;
    private BleStateListener stateListener;
    private BluetoothSupport bluetoothSupport;
    /**
     * When chunkedMode is false, every read returns this array from the requested offset.
     */
    byte[] readData;
    /**
     * Collects fragments of a chunked write across callbacks. It is null between messages, created
     * on the first fragment and reset after the last. One buffer serves all three chunkable
     * characteristics and every device.
     */
    ByteArrayOutputStream writeBuffer = null;

    /**
     * Staged chunked read data, keyed by upper-cased characteristic UUID. pairDevice replaces the
     * whole map, so only the most recently staged characteristic has data.
     */
    HashMap<String, ReadPayload> readPayloads = null;

    /**
     * Chunks still to be served for one characteristic. The read handler removes from the front,
     * so the list shrinks by one per successful read.
     */
    final class ReadPayload {
        public BluetoothDevice device;
        public List<byte[]> chunks;


    }

    /**
     * Selects chunked reads and writes versus the plain readData path. Nothing in this class
     * changes it from true.
     */
    boolean chunkedMode = true;

    public BleGattPeripheral(BluetoothSupport bluetoothSupport, Context context) {
        this.bluetoothSupport = bluetoothSupport;
        this.context = context;
    }

    /**
     * Rebuilds from scratch. disconnect clears and closes any old server and opens a new one, and
     * then a single primary service whose UUID is the record's bleAddress is added. Advertising
     * starts later, from onServiceAdded, not here.
     */
    @Override
    public final void sendMessage(VehicleRecord advertisementInfo) {

        new StringBuilder("startAdvertisement for service: ").append(BleStrings.toLogString(advertisementInfo.bleAddress));
        serviceInfo = advertisementInfo;
        dataListener = advertisementInfo.state;
        disconnect();
        //initiate services.
        if (gattServer != null) {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(advertisementInfo.bleAddress), BluetoothGattService.SERVICE_TYPE_PRIMARY);

            for (BleCharacteristicInfo mCharacteristic : advertisementInfo.commands) {
                // Type CHARACTERISTIC gets the write property. Any other type, including
                // DESCRIPTOR, becomes notify-only.
                int property = mCharacteristic.type == BleCharacteristicType.CHARACTERISTIC ? BluetoothGattCharacteristic.PROPERTY_WRITE : BluetoothGattCharacteristic.PROPERTY_NOTIFY;
                // writable selects the encrypted, MITM-protected variants. Example: a writable
                // CHARACTERISTIC gets encrypted-MITM read and write. A writable notify entry gets
                // encrypted-MITM read only. A non-writable CHARACTERISTIC gets plain read and
                // write, and a non-writable notify entry gets plain read.
                int permissions = mCharacteristic.writable ? (mCharacteristic.type == BleCharacteristicType.CHARACTERISTIC ? BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM | BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM : BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM) : (mCharacteristic.type == BleCharacteristicType.CHARACTERISTIC ? BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE : BluetoothGattCharacteristic.PERMISSION_READ);
                BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(mCharacteristic.uuid), property, permissions);
                // Only DESCRIPTOR entries receive the descriptor below, which a client writes to
                // enable notifications. Those writes arrive in onDescriptorWriteRequest.
                if (mCharacteristic.type == BleCharacteristicType.DESCRIPTOR) {
                    // Client Characteristic Configuration descriptor
                    BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"), BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
                    characteristic.addDescriptor(descriptor);
                }
                service.addCharacteristic(characteristic);
            }
            // Adding the service leads the server to call onServiceAdded on serverCallback, which
            // starts advertising.
            gattServer.addService(service);
        }
    }


    /**
     * Pushes cmdData as a notification to one device on the given service and characteristic. It
     * returns without invoking callback when the service, the characteristic or the data is
     * missing. Otherwise callback receives the boolean result of notifyCharacteristicChanged.
     */
    @Override
    public final void pairDeviceWithCallback(byte[] cmdData, String serviceUUID, String characteristicUUID, BluetoothDevice device, BleSendCallback callback) {

        new StringBuilder("sendNotificationData: BluetoothDevice ").append(device.getAddress()).append(" Service: ")
                .append(BleStrings.toLogString(serviceUUID)).append(" Charactersitic: ").append(BleStrings.toLogString(characteristicUUID));
        // A server freshly opened by disconnect has no services yet. In that case the lookup below
        // finds nothing and the method returns.
        if (gattServer == null) {
            disconnect();
        }
        BluetoothGattService service = gattServer.getService(UUID.fromString(serviceUUID));
        if (service == null) return;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = service.getCharacteristic(UUID.fromString(characteristicUUID));
        if (bluetoothGattCharacteristic == null) return;
        if (cmdData == null) {
            return;
        } else {
            new StringBuilder("Data: ").append(Arrays.toString(cmdData));
            bluetoothGattCharacteristic.setValue(cmdData);
            new StringBuilder("sendNotificationData: Sending notificationData bluetoothGattCharacteristic ")
                    .append(bluetoothGattCharacteristic.getUuid().toString());
            // false requests no confirmation, so this is a notification rather than an indication.
            boolean res = gattServer.notifyCharacteristicChanged(device, bluetoothGattCharacteristic, false);
            if (callback != null) {
                callback.onResult(res);
            }
        }
    }

    /**
     * Stops advertising with the shared callback, then reopens an empty GATT server through
     * disconnect. Does nothing if connect never set the advertiser.
     */
    @Override
    public final void stop() {
        if (advertiser != null) {
            advertiser.stopAdvertising(getAdvertiseCallback());
            disconnect();
        }
    }

    /**
     * True only when the current server has a service with this UUID. False when there is no
     * server.
     */
    @Override
    public final boolean isDevicePaired(String serviceUUID) {

        if (gattServer != null) {
            BluetoothGattService service = gattServer.getService(UUID.fromString(serviceUUID));
            return (service != null);
        }
        return false;
    }

    /**
     * Stages data to be returned by read requests instead of sending it. In chunked mode the data
     * is split into pieces of up to 20 bytes, each prefixed with a byte counting the chunks still
     * to follow. The pieces are stored under the upper-cased characteristic UUID. Otherwise the
     * whole array becomes readData.
     */
    @Override
    public final void pairDevice(byte[] data, String characteristicUUID, String serviceUUID, BluetoothDevice device) {
        String.format("===> setCharacteristicReadData: device : %s, extPayload: %s, characteristic: %s", device.getAddress(), BleStrings.toLogString(data), BleStrings.toLogString(characteristicUUID));

        if (chunkedMode) {
            readPayloads = new HashMap<>();

            int total = data.length;

            // The chunk count is the ceiling of length / 20. Example: 45 bytes gives 2 full chunks
            // with remainder 5, so 3 chunks.
            int numberOfChunks = data.length / 20;
            int remainder = data.length - (numberOfChunks * 20);

            if (remainder > 0) {
                numberOfChunks++;
            }


            // For empty data the list stays empty, and a later read of this characteristic answers
            // GATT_FAILURE.
            List<byte[]> chunks = new ArrayList<>();
            for (int i = 0; i < data.length; i += 20) {

                // Decremented before each header is written, so the first header is count minus 1
                // and the last is 0. For 45 bytes the headers are 2, 1 and 0.
                if (numberOfChunks > 0) {
                    numberOfChunks--;
                }
                byte[] chunk;
                // A full chunk is 21 bytes (header plus 20), and the tail is total + 1. For 45
                // bytes the sizes are 21, 21 and 6. For exactly 40 bytes there are two 21-byte
                // chunks and no tail.
                if (total >= 20) {
                    chunk = new byte[21];
                } else {
                    chunk = new byte[total + 1];
                }


                // The cast keeps the low 8 bits. From 129 chunks on, the first headers exceed 127
                // and are negative as signed Java bytes.
                chunk[0] = (byte) numberOfChunks;

                if (total >= 20) {
                    System.arraycopy(data, i, chunk, 1, 20);
                    total -= 20;
                } else {
                    System.arraycopy(data, i, chunk, 1, total);
                }

                chunks.add(chunk);
            }
            ReadPayload payload = new ReadPayload();
            payload.device = device;
            payload.chunks = chunks;
            // Upper-cased so it matches the read handler, which upper-cases the requested UUID
            // before the lookup.
            readPayloads.put(characteristicUUID.toUpperCase(), payload);
        } else {
            // Kept as the same array reference and served from the requested offset on each read.
            readData = data;
        }
    }

    /**
     * Assigns eventListener, the target of connection, power, advertising and error events.
     */
    @Override
    public final void unregisterListener(BleEventListener listener) {
        eventListener = listener;
    }

    /**
     * Assigns stateListener, which connect notifies when Bluetooth cannot be used.
     */
    @Override
    public final void registerListener(BleStateListener bleStateListener) {
        stateListener = bleStateListener;
    }

    /**
     * Checks, in order, that Bluetooth is supported, that it is enabled and that an advertiser is
     * available. The first failed check reports onBluetoothUnavailable and returns. Only when all
     * three pass does it report POWER_ON. It opens no server and starts no advertising. Both
     * listeners must be set beforehand.
     */
    @Override
    public final void connect() {
        if (!bluetoothSupport.isBluetoothSupported()) {
            stateListener.onBluetoothUnavailable();
            return;
        }
        if (!bluetoothSupport.isBluetoothEnabled()) {
            stateListener.onBluetoothUnavailable();
            return;
        }
        advertiser = bluetoothSupport.getBluetoothAdapter().getBluetoothLeAdvertiser();
        if (advertiser == null) {
            stateListener.onBluetoothUnavailable();
            return;
        }

        eventListener.onPowerStateChanged(PowerState.POWER_ON);
    }

    /**
     * Tears down and reopens. If a server exists, its services are cleared and it is closed. A new
     * server is then opened with the shared callback, so gattServer afterwards refers to a fresh
     * server with no services.
     */
    @Override
    public final void disconnect() {

        new StringBuilder(" resetBluetoothGattServer: bluetoothGattServer: ").append(gattServer);
        if (gattServer != null) {
            List<BluetoothGattService> services = gattServer.getServices();
            if (!services.isEmpty()) {
                gattServer.clearServices();
            }
            gattServer.close();
        }
        BluetoothManager manager = bluetoothSupport.getBluetoothManager();

        // Built once. Its handlers read the instance's current fields each time they fire, so
        // later changes to serviceInfo, dataListener or eventListener take effect immediately.
        if (serverCallback == null) {
            serverCallback = new BluetoothGattServerCallback() {
                @Override
                public void onNotificationSent(BluetoothDevice device, int status) {
                    super.onNotificationSent(device, status);
                }

                @Override
                public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
                    super.onConnectionStateChange(device, status, newState);
                    new StringBuilder("==========> onConnectionStateChange status ").append(status).append(" newState :").append(newState);
                    eventListener.onConnectionStateChanged(device, newState);
                }

                // In chunked mode, each read serves the front chunk staged for this
                // characteristic. It answers GATT_FAILURE with no value when nothing is staged or
                // the chunks are used up. Example: after 45 bytes are staged, three reads return
                // chunks with headers 2, 1 and 0, and a fourth read fails.
                @Override
                public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                                                        BluetoothGattCharacteristic characteristic) {
                    super.onCharacteristicReadRequest(device, requestId, offset, characteristic);


                    String.format("===> onCharacteristicReadRequest: device : %s requestId %s offset %s  characteristic %s", device, requestId, offset, BleStrings.toLogString(characteristic.getUuid().toString()));

                    // Upper-cased to match the keys that pairDevice writes.
                    String charUuid = characteristic.getUuid().toString().toUpperCase();

                    boolean chunksRemaining = false;
                    if (chunkedMode) {

                        if (readPayloads != null) {
                            ReadPayload readPayload = readPayloads.get(charUuid);

                            if (readPayload != null) {
                                List<byte[]> chunks = readPayload.chunks;

                                if (chunks.size() != 0) {
                                    // Each read consumes one chunk, and its header tells the
                                    // client how many reads remain. The reply goes to the requesting
                                    // device, with the request's offset echoed back.
                                    byte[] chunk = chunks.get(0);
                                    gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, chunk);

                                    chunks.remove(0);
                                    if (chunks.size() > 0) {
                                        chunksRemaining = true;
                                    }


                                } else {
                                    gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, offset, null);

                                }
                            } else {
                                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, offset, null);
                            }
                        } else {
                            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, offset, null);
                        }

                        if (chunksRemaining) {
                            return;
                        }

                    } else {
                        // Returns readData from the requested offset.
                        byte[] value = (readData != null && offset > 0) ? Arrays.copyOfRange(readData, Math.min(offset, readData.length), readData.length) : readData;
                        // Example: for 30 bytes of readData, offset 10 returns bytes 10 to 29. An
                        // offset past the end yields an empty array, offset 0 returns the whole
                        // array, and null readData is sent as null.
                        gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);

                    }

                    BleEventListener bleEventListener = eventListener;

                }

                // When a response is needed, success is sent, echoing value, before the payload is
                // examined. Fragments rejected below are therefore still acknowledged.
                @Override
                public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                                         BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset,
                                                         byte[] value) {
                    super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
                    String.format("===> onCharacteristicWriteRequest: device : %s requestId %s offset %s  characteristic %s value %s", device, requestId, offset, BleStrings.toLogString(characteristic.getUuid().toString()), BleStrings.toLogString(value));

                    if (responseNeeded) {
                        gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, value);
                    }
                    String uuid = characteristic.getUuid().toString();


                    // Only these three characteristics use the fragmented write format. Writes to
                    // every other characteristic are delivered whole.
                    boolean isChunkableCharacteristic = (uuid.equalsIgnoreCase("E3EF7361-8A30-4545-870B-36798C933156") || uuid.equalsIgnoreCase("3DC2B11A-9508-42E4-AFF9-9A7F27F58C03") || uuid.equalsIgnoreCase("22EA1C30-F061-4437-BC93-3AEA9A3F48B1"));
                    if (isChunkableCharacteristic && chunkedMode) {
                        String smrfCharUuid = uuid.toUpperCase();
                        int length = value.length;
                        // A fragment must be 1 to 20 bytes: a 1-byte header plus up to 19 data
                        // bytes. Anything else is dropped without a message and leaves the buffer
                        // as it was.
                        if (length > 20 || length <= 0) {
                            return;
                        }
                        byte[] realData = new byte[length - 1];
                        System.arraycopy(value, 1, realData, 0, realData.length);

                        if (writeBuffer == null) {
                            writeBuffer = new ByteArrayOutputStream();
                        }

                        try {
                            writeBuffer.write(realData);
                            // A header of 0 or below marks the last fragment. The buffered bytes
                            // go out as one message and the buffer is reset. Because the byte is
                            // signed, headers from 0x80 up also count as last. Example: fragments
                            // with headers 1 and 0 carrying 19 and 4 data bytes produce one
                            // 23-byte message.
                            if (value[0] <= 0) {
                                BleMessage bleMessage = newMessage(device, smrfCharUuid, writeBuffer.toByteArray(), BleCharacteristicType.CHARACTERISTIC);
                                dataListener.onMessage(bleMessage);
                                writeBuffer = null;
                            }
                        } catch (IOException e) {
                            // Any IOException is reported to eventListener as an UNKNOWN pairing
                            // error, and the buffer is left as it was.
                            eventListener.onError(new BlePairingError(e.getMessage(), PairingErrorType.UNKNOWN));
                        }

                    } else {
                        // Non-chunked writes become one message, tagged with the upper-cased
                        // characteristic UUID.
                        BleMessage bleMessage = newMessage(device, characteristic.getUuid().toString().toUpperCase(), value, BleCharacteristicType.CHARACTERISTIC);
                        dataListener.onMessage(bleMessage);
                    }

                }

                @Override
                public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
                                                     BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded,
                                                     int offset, byte[] value) {
                    super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
                    String.format("===> onDescriptorWriteRequest: device : %s requestId %s offset %s descriptor %s value %s", device, requestId, offset, BleStrings.toLogString(descriptor.getUuid().toString()), BleStrings.toLogString(value));
                    if (responseNeeded) {
                        gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, value);
                    }
                    // The message carries the owning characteristic's UUID, not the descriptor's.
                    // That UUID is not upper-cased, unlike on the write path.
                    BleMessage bleMessage = newMessage(device, descriptor.getCharacteristic().getUuid().toString(),
                            value, BleCharacteristicType.DESCRIPTOR);
                    dataListener.onMessage(bleMessage);
                }

                // Starts advertising once the service is registered. The record's smrfId becomes
                // the advertised service UUID. retryLimit, retryCount and maxRetries are used as
                // the advertise mode, timeout and TX power level. Any earlier advertisement on the
                // shared callback is stopped before the new start.
                @Override
                public void onServiceAdded(int status, BluetoothGattService service) {
                    super.onServiceAdded(status, service);
                    BleEventListener bleEventListener = eventListener;

                    new StringBuilder("==> About to start advertisement ....... ").append(BleStrings.toLogString(serviceInfo.smrfId));
                    AdvertiseData advertiseData = new AdvertiseData.Builder().addServiceUuid(ParcelUuid.fromString(serviceInfo.smrfId)).build();
                    AdvertiseSettings settings = new AdvertiseSettings.Builder().setAdvertiseMode(serviceInfo.retryLimit).setConnectable(true).setTimeout(serviceInfo.retryCount).setTxPowerLevel(serviceInfo.maxRetries).build();
                    eventListener.onPowerStateChanged(PowerState.POWER_ON_STARTING_ADVERTISEMENT);
                    advertiser.stopAdvertising(getAdvertiseCallback());
                    advertiser.startAdvertising(settings, advertiseData, getAdvertiseCallback());
                }
            };
        }
        gattServer = manager.openGattServer(context, serverCallback);
    }

    /**
     * Lazily creates the one callback used by every start and stop. Success is forwarded as
     * onAdvertisingStarted and failure as onAdvertisingFailed; the failure error code is not
     * passed on.
     */
    final AdvertiseCallback getAdvertiseCallback() {
        if (advertiseCallback == null) {
            advertiseCallback = new AdvertiseCallback() {
                @Override
                public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                    super.onStartSuccess(settingsInEffect);
                    eventListener.onAdvertisingStarted();
                }

                @Override
                public void onStartFailure(int errorCode) {
                    super.onStartFailure(errorCode);
                    eventListener.onAdvertisingFailed();
                }
            };
        }
        return advertiseCallback;
    }

    /**
     * device must be non-null, since its address is read here.
     */
    static BleMessage newMessage(BluetoothDevice device, String uuid, byte[] data, int type) {
        BleMessage bleMessage = new BleMessage();
        bleMessage.device = device;
        bleMessage.address = device.getAddress();
        bleMessage.uuid = uuid;
        bleMessage.payload = data;
        bleMessage.type = type;
        return bleMessage;
    }
}
