/*
 * Runs an encrypted command exchange with one BLE peripheral whose record is loaded from a store.
 * startCommandService must run first: it picks the record, registers the expected characteristics
 * and subscribes this object to the characteristic stream, whose onNext routes each message by
 * characteristic UUID. Once the required UUIDs have reported, a 20-byte identity message triggers
 * authentication through sendCommand. sendCommand encrypts and splits the payload and arms a
 * main-thread timeout. processResponse decrypts replies, moves sequenceState through open,
 * acknowledge and close, and sendAck sends each step. vehicle, device, pendingUuids,
 * pendingCommand, responseBuilder and the push-channel key and nonce are shared across these
 * calls; reset clears them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;
import de.greenrobot.event.EventBus;

/**
 * Receives connection-state changes as a BleConnectionListener and characteristic messages as an
 * Rx Observer; both paths mutate the same fields without locking, and the timeout runs on the main
 * looper.
 */
@SuppressLint("NewApi")
public class CommandService implements ResponseObserver, BleConnectionListener, Observer<Object> {
    static final String TAG = "cpr";
    /**
     * Plaintext of the step-6 reply. assembleCommandData reads it together with
     * commandDataResponse, so both must be set before that call.
     */
    private byte[] commandResponse;
    /**
     * Plaintext of the step-3 reply. For authentication it carries the push-channel key and nonce
     * once merged by assembleCommandData.
     */
    private byte[] commandDataResponse;
    /**
     * Name chosen by setCommandState; null for any step it does not map. It is copied into
     * responseBuilder when a timeout or response is reported.
     */
    String commandState;
    /**
     * Passed to AuthCommand and passed back to startCommandService on an auth-timeout retry.
     */
    String expectedSmrfId;
    /**
     * Receives onConnected, onDisconnected, onReady and onTimeout. It is used without a null
     * check, so it must be assigned before startCommandService, which calls onDisconnected
     * straight away.
     */
    public BleSessionListener connection;
    /**
     * Must be assigned before any failure can be reported, because reportError calls it directly.
     */
    public BleErrorHandler errorHandler;
    /**
     * Bound to the main looper in the constructor, so the timeout runnable always runs on the main
     * thread.
     */
    private Handler handler;
    public BleConnectionManager bleManager;
    private BluetoothDevice device;
    private EventBus eventBus;
    /**
     * Taken from the command in sendCommand. The out-of-band and response paths fill in its
     * status, state and timing fields before building a report.
     */
    BleProtocol.BleProtocolType responseBuilder;
    public Subscription retrySubscription;
    /**
     * 16 bytes copied from offsets 2 to 17 of the merged authentication reply. The push-channel
     * branch of onNext stays inactive while this is null.
     */
    private byte[] pushChannelAesKey;
    /**
     * 12 bytes copied from offsets 18 to 29 of the merged authentication reply. It is paired with
     * pushChannelAesKey to build the push decryption context.
     */
    private byte[] pushChannelNonce;
    private BleRequestStore vehicleStore;
    BleScanResult vehicle;
    private BleSessionManager vehicleValidator;
    private BleCommandSender commandListener;
    private SessionKeyFactory sessionFactory;
    private AesCipher cryptoHelper;
    /**
     * deviceName holds the last signed byte read from the ...C04 characteristic, kept as a decimal
     * string. valid records whether that reading was last judged acceptable.
     */
    PairingPayload sessionState;
    /**
     * Set when an AuthCommand is sent. sendAck or a timeout on a ByteArrayMessage clears it. While
     * set, isReadyForCommands is false, so a second authentication cannot start and push data is
     * ignored.
     */
    boolean authInProgress = false;
    /**
     * Holds the last write on E3EF7361 whose length is not 16. startAuthentication later requires
     * it to be exactly 20 bytes.
     */
    private byte[] pendingPushData = null;
    CommandPayload pendingCommand;
    /**
     * -1 means idle, 0 means a command was sent, 2 means the open ack was returned and 7 means the
     * close was sent. processResponse accepts the step-1 reply only while this is 0.
     */
    private int sequenceState = -1;
    /**
     * Characteristic UUIDs seen since the last connect, disconnect or reset, with no duplicates.
     * The readiness checks compare against it ignoring case.
     */
    List<String> pendingUuids = new ArrayList<>();
    /**
     * Counts auth-timeout restarts. It returns to 0 after the fourth consecutive timeout or on
     * reset.
     */
    int retryCount = 0;
    private Runnable timeoutTask;
    public Subscription subscription;

    public CommandService(BleConnectionManager connectionManager, BleRequestStore vehicleStore, BleCommandSender eventProvider, EventBus eventBus, AesCipher cipher, SessionKeyFactory sessionFactory, PairingPayload sessionState, BleSessionManager validator) {
        this.bleManager = connectionManager;
        this.vehicleStore = vehicleStore;
        this.commandListener = eventProvider;
        this.eventBus = eventBus;
        this.cryptoHelper = cipher;
        this.sessionFactory = sessionFactory;
        this.sessionState = sessionState;
        this.vehicleValidator = validator;
        // Posting to the main looper keeps the timeout callback on the UI thread, whatever thread
        // calls sendCommand.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void startCommandService(BleScanResult vehicle, String expectedSmrfId) {
        this.expectedSmrfId = expectedSmrfId;
        new StringBuilder("startCommandService: bleVehicle: ").append(vehicle.name);
        // With device null, sendCommand refuses to send until a message or a connection event
        // supplies the device again.
        this.device = null;
        this.sessionState.valid = false;
        // Passing false always calls connection.onDisconnected here, so any earlier session is
        // torn down first.
        closeIfNotConnected(false);
        // The passed object only provides the address. The stored record returned by findVehicle
        // becomes the working copy.
        this.vehicle = findVehicle(vehicle.address);
        // A record marked not connectable is the only kind startAuthentication will authenticate.
        // saveVehicle(true) sets the flag again after a completed close.
        this.vehicle.connectable = false;
        this.vehicleStore.saveRecord(this.vehicle);
        this.eventBus.post(new ScreenRefreshEvent(false));
        // Clears the previous registrations, then registers six WRITE, two NOTIFY and one READ
        // characteristic under one service. onNext handles WRITE-typed messages separately from
        // all others.
        this.bleManager.resetServiceInfo();
        this.bleManager.addCharacteristic("E3EF7361-8A30-4545-870B-36798C933157", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
        this.bleManager.addCharacteristic("C06373DE-6EA4-49D5-A146-DE84888A2132", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
        this.bleManager.addCharacteristic("3DC2B11A-9508-42E4-AFF9-9A7F27F58C03", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
        this.bleManager.addCharacteristic("3DC2B11A-9508-42E4-AFF9-9A7F27F58C04", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
        this.bleManager.addCharacteristic("3DC2B11A-9508-42E4-AFF9-9A7F27F58C05", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
        this.bleManager.addCharacteristic("22EA1C30-F061-4437-BC93-3AEA9A3F48B1", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
        this.bleManager.addCharacteristic("9704DC38-B580-463C-87D1-4811A83E8B4D", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.NOTIFY);
        this.bleManager.addCharacteristic("788E2792-C368-4ADF-81F9-597A1CAF7E78", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.NOTIFY);
        this.bleManager.addCharacteristic("3DC2B11A-9508-42E4-AFF9-9A7F27F58C02", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", BleDevice.SECURE_CONNECTION, BleCharacteristicType.READ);
        BleConnectionManager bleConnectionManager = this.bleManager;
        bleConnectionManager.connectionListener = this;
        // Drops any earlier subscription so that a restart, such as an auth-timeout retry, does
        // not deliver each message twice.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.subscription = bleConnectionManager.observeCharacteristic("DC70062C-41BF-4EDA-934A-9790AD3F87CE", "cmd").subscribe(this);
    }

    /**
     * Precondition: device must be known. Otherwise the command gets onNotConnected and nothing is
     * sent or armed.
     */
    public final void sendCommand(final BleRemoteDevice command, BleScanResult bleVehicle, int timeoutMs) {
        if (this.device == null) {
            command.onNotConnected(command.getMessage());
            return;
        }
        // Advances the record's nonce and stores it as payload before saving, so each command is
        // encrypted under a fresh nonce.
        CryptoContext value = bleVehicle.decode();
        value.advance();
        bleVehicle.payload = value.nonce.toBytes();
        this.responseBuilder = command.protocolBuilder;
        // The report carries the record's sequence as the vehicle number and the latest signal
        // reading held in sessionState.
        this.responseBuilder.vehicleNumber = String.valueOf(bleVehicle.sequence);
        this.responseBuilder.initialRssi = this.sessionState.deviceName;
        this.vehicle = this.vehicleStore.saveRecord(bleVehicle);
        // cancelTimeout clears timeoutTask, so a new timer is always armed below and at most one
        // is pending at a time.
        cancelTimeout();
        if (this.timeoutTask == null) {
            this.timeoutTask = new Runnable() {
                @Override
                public final void run() {
                    // On expiry, an authentication (ByteArrayMessage) releases authInProgress. The
                    // report is then completed, marked BLE_TIMEOUT unless the command says it
                    // succeeded, and the command is finished.
                    if (CommandService.this.pendingCommand.message instanceof ByteArrayMessage) {
                        CommandService.this.authInProgress = false;
                    }
                    CommandService.this.cancelTimeout();
                    boolean successful = command.isSuccessful();
                    String str = CommandService.TAG;
                    BleProtocol.BleProtocolType bleProtocolType = CommandService.this.responseBuilder;
                    bleProtocolType.commandState = CommandService.this.commandState;
                    bleProtocolType.responseTime = System.currentTimeMillis();
                    bleProtocolType.rssi = CommandService.this.sessionState.deviceName;
                    if (!successful) {
                        CommandService.this.responseBuilder.status = "BLE_TIMEOUT";
                    }
                    command.finish(successful);
                }
            };
            // For example, startAuthentication passes 6000, so the auth command finishes six
            // seconds later unless cancelTimeout runs first.
            this.handler.postDelayed(this.timeoutTask, timeoutMs);
        }
        // Step 0 maps to BLE_CMD_OPEN_NOTIF. processResponse accepts the peripheral's open ack
        // only in this state.
        this.sequenceState = 0;
        setCommandState(this.sequenceState);
        this.pendingCommand = new CommandPayload(command.getMessage(), this.vehicle.decode());
        CommandPayload commandPayload = this.pendingCommand;
        // the first five bytes travel on the command channel, the rest on the broadcast channel
        byte[][] commandParts = new byte[2][];
        // For example, 12 bytes of data split into 5 for the command packet and 7 for the data
        // packet. Five bytes or fewer leave no data packet.
        if (commandPayload.data.length <= 5) {
            commandParts[0] = Arrays.copyOf(commandPayload.data, commandPayload.data.length);
            commandParts[1] = null;
        } else {
            commandParts[0] = Arrays.copyOf(commandPayload.data, 5);
            commandParts[1] = Arrays.copyOfRange(commandPayload.data, 5, commandPayload.data.length);
        }
        byte[] firstPart = commandParts[0];
        byte[] secondPart = commandParts[1];
        byte[] nonceBytes = bleVehicle.decode().nonce.toBytes();
        byte[] key = bleVehicle.decode().key;
        int token = bleVehicle.keyVersion;
        // The first part becomes the 4-byte little-endian keyVersion followed by the data, at
        // least 9 bytes, encrypted under the current nonce. The rest is encrypted by
        // buildCipherPayload under the step-3 nonce.
        byte[][] packets = {assemblePacket(nonceBytes, key, padWithNonce(firstPart, 9, 0, token)), buildCipherPayload(secondPart, key, token)};
        byte[] commandPacket = packets[0];
        byte[] dataPacket = packets[1];
        new StringBuilder("Sending Command -").append(command.getClass().getName()).append(" - Nonce :").append(Arrays.toString(bleVehicle.decode().nonce.toBytes())).append(" - Token : ").append(bleVehicle.keyVersion);
        new StringBuilder("Sending Command  ==============> ").append(command.getClass().getName());
        // When it exists, the data packet is written to the READ-registered characteristic before
        // the command packet is sent. When encryption fails or there is no remainder, it is null
        // and skipped.
        if (dataPacket != null) {
            BleConnectionManager bleConnectionManager = this.bleManager;
            BluetoothDevice bluetoothDevice = this.device;
            bleConnectionManager.peripheral.pairDevice(dataPacket, "3DC2B11A-9508-42E4-AFF9-9A7F27F58C02", "DC70062C-41BF-4EDA-934A-9790AD3F87CE", bluetoothDevice);
        }
        // The send result is ignored. Completion is signalled only by a response reaching
        // processResponse or by the timeout.
        this.bleManager.sendNotificationWithCallback(this.device, commandPacket, "DC70062C-41BF-4EDA-934A-9790AD3F87CE", "9704DC38-B580-463C-87D1-4811A83E8B4D", new BleSendCallback() {
            @Override
            public final void onResult(boolean success) {
            }
        });
    }

    @Override
    public void onNext(Object bleMsg) {
        // Every item on the stream is cast to BleMessage, so any other type throws here.
        BleMessage msg = (BleMessage) bleMsg;
        // Reloads the record so that changes saved elsewhere, such as keyVersion and payload, are
        // seen. After reset, vehicle is null and every message is dropped.
        refreshVehicle();
        if (this.vehicle != null && this.vehicle.name.equalsIgnoreCase(msg.address)) {
            this.device = msg.device;
            String uuid = msg.uuid;
            boolean isCommandStatus = "C06373DE-6EA4-49D5-A146-DE84888A2132".equalsIgnoreCase(uuid);
            // these two channels only count once the required characteristics have been seen
            if ((isCommandStatus || "22EA1C30-F061-4437-BC93-3AEA9A3F48B1".equalsIgnoreCase(uuid)) ? hasRequiredCharacteristics() && !hasReceivedUuid(uuid) : !hasReceivedUuid(uuid)) {
                this.pendingUuids.add(uuid);
            }
            if (BleCharacteristicType.WRITE == msg.type) {
                String key = msg.uuid;
                byte[] data = msg.payload;
                if ("E3EF7361-8A30-4545-870B-36798C933157".equalsIgnoreCase(key)) {
                    // A 16-byte write is an encrypted status block. Any other length is kept as
                    // the identity data that startAuthentication later parses.
                    if (data.length != 16) {
                        this.pendingPushData = data;
                        return;
                    }
                    // decryptCommandCode returns -1 when the block fails its checks, so such a
                    // block is dropped silently.
                    byte decoded = decryptCommandCode(data);
                    if (decoded != -1) {
                        // Every valid status code is queued as an OUT_OF_BAND report before it is
                        // acted on, using the builder from the latest sendCommand.
                        String state = StatusCodes.describe(decoded);
                        BleProtocol.BleProtocolType builder = this.responseBuilder;
                        builder.eventType = "OUT_OF_BAND";
                        builder.status = state;
                        builder.commandState = this.commandState;
                        builder.responseTime = System.currentTimeMillis();
                        builder.rssi = this.sessionState.deviceName;
                        BleProtocol protocol = builder.build();
                        this.vehicleStore.enqueueRequest(protocol, new BleLogMetricPoster(this.vehicle.address, this.eventBus));
                        // Code 7 restarts the service. retryCount is incremented before the
                        // comparison, so the counts 1, 2 and 3 restart. The fourth consecutive
                        // code 7 gives 4, which fails the check, resets the count to 0 and calls
                        // onTimeout.
                        if (decoded == 7) {
                            Observable retryCheck = Observable.just(Integer.valueOf(++this.retryCount)).map(new Func1() {
                                @Override
                                public final Object call(Object count) {
                                    return ((Integer) count).intValue() <= 3;
                                }
                            });
                            // Observable.just emits on subscribe, so this decision runs before the
                            // method returns.
                            this.retrySubscription = retryCheck.subscribe(new RetrofitSubscriber() {
                                @Override
                                public final void onNext(Object obj) {
                                    Boolean retry = (Boolean) obj;
                                    CommandService.this.cancelTimeout();
                                    // Clearing the recorded UUIDs forces the required
                                    // characteristics to report again before another
                                    // authentication can start.
                                    CommandService.this.pendingUuids.clear();
                                    if (retry) {
                                        CommandService commandService = CommandService.this;
                                        new StringBuilder("Received Auth Command Timeout Error <<<<<<<<<< Retrying to start Command Service with retryCount ").append(CommandService.this.retryCount);
                                        commandService.startCommandService(CommandService.this.vehicle, CommandService.this.expectedSmrfId);
                                        return;
                                    }
                                    CommandService commandService2 = CommandService.this;
                                    commandService2.retryCount = 0;
                                    new StringBuilder("Resetting commandServiceRetryCount to ").append(CommandService.this.retryCount).append(" and stopping Command Service");
                                    CommandService.this.connection.onTimeout();
                                }

                                @Override
                                public final void onError(Throwable error) {
                                }

                                @Override
                                public final void onCompleted() {
                                }
                            });
                            return;
                        }
                        switch (decoded) {
                            // Codes 2 to 4 disconnect, signal onReady and fully reset, so later
                            // messages are ignored until startCommandService runs again.
                            case 2:
                            case 3:
                            case 4:
                                reportError("OOB Error", PairingErrorType.OUT_OF_BAND_ERROR);
                                releaseConnection();
                                this.connection.onReady();
                                reset();
                                return;
                            // Code 5 disconnects but keeps all state, so the record and recorded
                            // UUIDs survive.
                            case 5:
                                cancelTimeout();
                                releaseConnection();
                                reportError("OOB Error", PairingErrorType.VOLTAGE_TOO_LOW);
                                return;
                            default:
                                // Any other code saves the record as not connectable, which also
                                // disconnects and stores pendingCommand.token as keyVersion.
                                cancelTimeout();
                                saveVehicle(false);
                                reportError("OOB Error", PairingErrorType.UNKNOWN);
                                return;
                        }
                    }
                    return;
                } else if ("C06373DE-6EA4-49D5-A146-DE84888A2132".equalsIgnoreCase(key) && hasRequiredCharacteristics()) {
                    processResponse(data);
                } else if ("3DC2B11A-9508-42E4-AFF9-9A7F27F58C03".equalsIgnoreCase(key)) {
                    processResponse(data);
                } else if ("22EA1C30-F061-4437-BC93-3AEA9A3F48B1".equalsIgnoreCase(key) && isReadyForCommands() && this.pushChannelAesKey != null && this.pushChannelNonce != null) {
                    BleScanResult storedVehicle = findVehicle(this.vehicle.address);
                    try {
                        // The context combines the push key and nonce with the stored record's
                        // nonce index and key version. The packet starts with a nonce header of
                        // nonce.size bytes followed by the ciphertext.
                        CryptoContext pushContext = CryptoContext.create(this.pushChannelAesKey, storedVehicle.nonceIndex, storedVehicle.keyVersion, this.pushChannelNonce);
                        Nonce nonce = pushContext.parseNonce(Arrays.copyOfRange(data, 0, pushContext.nonce.size));
                        new StringBuilder("Push data response  : ").append(Arrays.toString(data));
                        new StringBuilder("Nonce while decrypting : ").append(Arrays.toString(nonce.toBytes()));
                        byte[] encrypted = Arrays.copyOfRange(data, pushContext.nonce.size, data.length);
                        // Any failure to build, parse or decrypt is swallowed, so a bad push
                        // packet is dropped without a report.
                        PushDispatcher.dispatch(AesCipher.decrypt(pushContext.key, encrypted, nonce.toBytes()), this.commandListener);
                    } catch (Exception e) {
                    }
                } else if ("3DC2B11A-9508-42E4-AFF9-9A7F27F58C04".equalsIgnoreCase(key)) {
                    boolean notifyConnected = false;
                    // The first byte is read as a signed value and kept as text for reports,
                    // whether or not pairing is required.
                    this.sessionState.deviceName = Integer.toString(PairingPayload.readSignedByte(data));
                    if (this.vehicle.pairingRequired) {
                        PairingPayload pairingPayload = this.sessionState;
                        boolean enteredRange = false;
                        // Rising-edge logic: an unacceptable reading clears valid. The first
                        // acceptable reading after that sets it and marks entry. Further
                        // acceptable readings change nothing, so onConnected fires at most once
                        // per entry into range, and only if the validator agrees.
                        if (!PairingPayload.isRssiAcceptable(PairingPayload.readSignedByte(data))) {
                            pairingPayload.valid = false;
                        } else if (!pairingPayload.valid) {
                            pairingPayload.valid = true;
                            enteredRange = true;
                        }
                        if (enteredRange && this.vehicleValidator.shouldConnect(this.vehicle.address)) {
                            notifyConnected = true;
                        }
                    }
                    if (notifyConnected) {
                        this.connection.onConnected();
                    }
                }
            } else {
                // Messages that are not WRITE-typed on either NOTIFY characteristic start
                // authentication with the buffered identity data.
                if ("9704DC38-B580-463C-87D1-4811A83E8B4D".equalsIgnoreCase(uuid)) {
                    startAuthentication(this.pendingPushData, this.vehicle.address);
                } else if ("788E2792-C368-4ADF-81F9-597A1CAF7E78".equalsIgnoreCase(uuid)) {
                    startAuthentication(this.pendingPushData, this.vehicle.address);
                }
            }
        }
    }

    @Override
    public void onDeviceConnectionChanged(BluetoothDevice newDevice, boolean isConnected) {
        // As in onNext, the event counts only when the device address matches the stored record's
        // name.
        String address = newDevice.getAddress();
        refreshVehicle();
        if (this.vehicle != null && this.vehicle.name.equalsIgnoreCase(address)) {
            // Losing the link after a completed session releases it, forgets recorded UUIDs and
            // marks the record not connectable, so the next connection must authenticate again.
            if (this.vehicle.connectable && !isConnected) {
                releaseConnection();
                this.pendingUuids.clear();
                this.vehicle.connectable = isConnected;
                this.eventBus.post(new ScreenRefreshEvent(isConnected));
            }
            // bonded, the posted flag and device always follow the reported state, whether or not
            // the session was complete.
            this.vehicle.bonded = isConnected;
            this.vehicleStore.saveRecord(this.vehicle);
            this.eventBus.post(new PrivateBooleanFlag(isConnected));
            if (isConnected) {
                this.device = newDevice;
            } else {
                this.device = null;
            }
        }
    }

    private void refreshVehicle() {
        if (this.vehicle != null) {
            // vehicle stays null after reset, which keeps every handler inactive until
            // startCommandService runs.
            this.vehicle = findVehicle(this.vehicle.address);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        new StringBuilder("=================> ").append(throwable.getMessage());
        // Rx ends the subscription after onError, so no more messages arrive until
        // startCommandService subscribes again.
        reportError(throwable.getMessage(), PairingErrorType.UNKNOWN);
    }

    @Override
    public void onCompleted() {
    }

    private BleScanResult findVehicle(String identifier) {
        // Records are looked up under the key smrfId using the address as the value.
        return this.vehicleStore.loadRecord("smrfId", identifier);
    }

    /**
     * Returns -1 when the block does not decrypt, fails the checksum or lacks the marker. A
     * genuine code byte of 0xFF would also read as -1.
     */
    private byte decryptCommandCode(byte[] respData) {
        byte code = -1;
        try {
            // The record's rawData is the key. The block must decrypt to 16 bytes for the reads at
            // offsets 0 and 14.
            byte[] decrypted = AesCipher.decryptBlock(this.vehicle.rawData, respData);
            if (decrypted != null) {
                ByteBuffer buffer = ByteBuffer.wrap(decrypted);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // Bytes 14 and 15, little-endian, must equal the checksum of bytes 0 to 13.
                if ((buffer.getShort(14) & 0xffff) != Checksum.calculate(decrypted, 14)) {
                    return -1;
                }
                // the upper three bytes of the first word must carry the fixed marker
                if ((buffer.getInt(0) & ~0xff & 0xffffffffL) != 3134975488L) {
                    // Masking clears the low byte of the little-endian word, which is
                    // decrypted[0], the code returned below.
                    return -1;
                }
                code = decrypted[0];
            }
        } catch (Exception e) {
            new StringBuilder("Error unable to decrypt payload").append(e.getMessage());
        }
        return code;
    }

    private void releaseConnection() {
        this.connection.onDisconnected();
    }

    /**
     * Despite the parameter name, the first argument is the data to pad. Indices 0, 2 and 7 prefix
     * a 4-byte little-endian value, for example 5 bytes with length 9 give 9 bytes. Other indices
     * zero-pad the data to at least length, for example 7 bytes at index 3 with length 29 give 22
     * trailing zeros, and random is not used.
     */
    private static byte[] padWithNonce(byte[] nonce, int length, int index, int random) {
        byte[] arr;
        if (index == 0 || index == 2 || index == 7) {
            if (nonce.length + 4 >= length) {
                length = nonce.length + 4;
            }
            ByteBuffer buffer = ByteBuffer.allocate(length);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            arr = buffer.putInt(random).array();
            System.arraycopy(nonce, 0, arr, 4, nonce.length);
        } else {
            if (nonce.length < length) {
                arr = new byte[length];
            } else {
                arr = new byte[nonce.length];
            }
            System.arraycopy(nonce, 0, arr, 0, nonce.length);
        }
        return arr;
    }

    private boolean isReadyForCommands() {
        // Authentication, push decryption and acks depend on this: no auth in flight and all three
        // required characteristics recorded.
        return !this.authInProgress && hasRequiredCharacteristics();
    }

    private boolean hasRequiredCharacteristics() {
        // The three UUIDs are E3EF7361, 9704DC38 and 788E2792. The matching is case-insensitive.
        return hasReceivedUuid("E3EF7361-8A30-4545-870B-36798C933157") && hasReceivedUuid("9704DC38-B580-463C-87D1-4811A83E8B4D") && hasReceivedUuid("788E2792-C368-4ADF-81F9-597A1CAF7E78");
    }

    private boolean hasReceivedUuid(String uuid) {
        for (String str : this.pendingUuids) {
            if (str.equalsIgnoreCase(uuid)) {
                return true;
            }
        }
        return false;
    }

    private void startAuthentication(byte[] byteData, String address) {
        // While an auth is in flight or characteristics are missing, the request is dropped
        // without an error.
        if (!isReadyForCommands()) {
            return;
        }
        // Only 20-byte data is accepted. Any other length reports the length as an error.
        if (byteData.length == 20) {
            boolean invalid = false;
            if (this.vehicle.decode() == null) {
                reportError("Invalid or empty protocol data.", PairingErrorType.UNKNOWN);
                invalid = true;
            }
            if (!invalid) {
                ByteBuffer buffer = ByteBuffer.wrap(byteData);
                // The first 16 bytes are read big-endian as a UUID and compared with the record
                // address ignoring case. The last 4 bytes are not used.
                String smrfId = new UUID(buffer.getLong(), buffer.getLong()).toString();
                if (!address.equalsIgnoreCase(smrfId)) {
                    reportError("Invalid smrfid :" + smrfId, PairingErrorType.UNKNOWN);
                    smrfId = null;
                }
                if (smrfId != null) {
                    // Authentication runs only for a record not yet marked connectable.
                    // authInProgress is set before sending, so overlapping triggers are refused.
                    if (!this.vehicle.connectable) {
                        this.authInProgress = true;
                        sendCommand(new AuthCommand(smrfId, this.connection, this.eventBus, this.vehicleStore, this.expectedSmrfId), this.vehicle, 6000);
                    }
                }
            }
            return;
        }
        reportError("Command response is not valid length : " + byteData.length, PairingErrorType.UNKNOWN);
    }

    private void reportError(String detailedMessage, PairingErrorType errorType) {
        this.errorHandler.onPairingFailure(new BlePairingError(detailedMessage, errorType));
    }

    private void processResponse(byte[] value) {
        // The context is derived from the stored record. A header that fails to parse, or a
        // payload that fails to decrypt, makes the reply be ignored.
        CryptoContext context = SessionKeyFactory.derive(this.vehicle.decode());
        Nonce nonce = parseNonceHeader(value, null, context);
        if (nonce == null) {
            return;
        }
        byte[] plainText = decryptPayload(value, nonce, context);
        if (plainText == null) {
            return;
        }
        // The step is the sequence type's mapped value minus the nonce offset. Steps 1, 3 and 6
        // are handled here.
        int step = SequenceMapper.from(nonce.sequenceType).value() - nonce.offset();
        setCommandState(step);
        if (step == 1) {
            // The open ack counts only right after a send. Its little-endian int at offset 1
            // becomes the token that is echoed back in the step-2 ack, and saveVehicle later
            // stores it as keyVersion.
            if (this.sequenceState == 0) {
                ByteBuffer buffer = ByteBuffer.wrap(plainText);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                this.pendingCommand.token = buffer.getInt(1);
                ByteBuffer tokenBuffer = ByteBuffer.allocate(4);
                tokenBuffer.order(ByteOrder.LITTLE_ENDIAN);
                tokenBuffer.putInt(this.pendingCommand.token);
                this.sequenceState = 2;
                setCommandState(this.sequenceState);
                sendAck(context, tokenBuffer, 2);
                for (String next : this.pendingUuids) {
                    if (next.equalsIgnoreCase("C06373DE-6EA4-49D5-A146-DE84888A2132")) {
                        // Removing C06373DE means a further status message must arrive before the
                        // auth branch below can finish. Returning right after the removal stops
                        // the loop from continuing over the changed list.
                        this.pendingUuids.remove(next);
                        return;
                    }
                }
            }
        } else if (step == 6 || step == 3) {
            // Step 6 fills the response and step 3 fills the response data. Either one can close
            // the exchange.
            if (step == 6) {
                this.commandResponse = plainText;
                new StringBuilder(">>>>>>>>>>>>>>>>>>>>>> SCCmdSequenceNonceOffsetValues.Complete  commandCompleteCmdRes").append(formatBytes(this.commandResponse)).append(" Length :").append(this.commandResponse.length);
            }
            if (step == 3) {
                this.commandDataResponse = plainText;
                new StringBuilder(">>>>>>>>>>>>>>>>>>>>>> SCCmdSequenceNonceOffsetValues.Complete  commandCompleteCmdDataRes").append(formatBytes(this.commandDataResponse)).append(" Length :").append(this.commandDataResponse.length);
            }
            if (this.pendingCommand.message instanceof ByteArrayMessage) {
                // Authentication closes only when both the status and data characteristics have
                // reported. Both response parts must have arrived by then, since
                // assembleCommandData reads both.
                if (hasReceivedUuid("C06373DE-6EA4-49D5-A146-DE84888A2132") && hasReceivedUuid("3DC2B11A-9508-42E4-AFF9-9A7F27F58C03")) {
                    if (step == 3) {
                        byte[] totalBytes = assembleCommandData();
                        new StringBuilder(">>>>>>>>>>>>>>>>>>>>>> SCCmdSequenceNonceOffsetValues.Complete totalBytes").append(formatBytes(totalBytes)).append(" Length :38");
                        // From the 38 merged bytes, offsets 2 to 17 become the 16-byte push key
                        // and offsets 18 to 29 the 12-byte push nonce.
                        this.pushChannelAesKey = Arrays.copyOfRange(totalBytes, 2, 18);
                        this.pushChannelNonce = Arrays.copyOfRange(totalBytes, 18, 30);
                        this.commandState = "SMRF_PUSH_AES_AND_NONCE";
                        this.responseBuilder.commandState = "SMRF_PUSH_AES_AND_NONCE";
                        new StringBuilder(">>>>>>>>>>>>>>>>>>>>>> SCCmdSequenceNonceOffsetValues.Complete pushChannelAesKey").append(formatBytes(this.pushChannelAesKey)).append(" Length :").append(this.pushChannelAesKey.length);
                        new StringBuilder(">>>>>>>>>>>>>>>>>>>>>> SCCmdSequenceNonceOffsetValues.Complete pushChannelNonce").append(formatBytes(this.pushChannelNonce)).append(" Length :").append(this.pushChannelNonce.length);
                    }
                    ByteBuffer closeBuffer = ByteBuffer.allocate(4);
                    closeBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The close ack carries the session sequence plus one. Sending it with step 7
                    // saves the record as connectable.
                    closeBuffer.putInt(context.sequence + 1);
                    this.sequenceState = 7;
                    setCommandState(this.sequenceState);
                    sendAck(context, closeBuffer, 7);
                    this.pendingCommand.message.decode(assembleCommandData());
                }
            } else {
                if (this.responseBuilder != null) {
                    BleProtocol.BleProtocolType bleProtocolType = this.responseBuilder;
                    bleProtocolType.rssi = this.sessionState.deviceName;
                    bleProtocolType.commandState = this.commandState;
                }
                ByteBuffer closeBuffer = ByteBuffer.allocate(4);
                closeBuffer.order(ByteOrder.LITTLE_ENDIAN);
                closeBuffer.putInt(context.sequence + 1);
                this.sequenceState = 7;
                setCommandState(this.sequenceState);
                sendAck(context, closeBuffer, 7);
                // Other commands decode only the step-6 response.
                this.pendingCommand.message.decode(this.commandResponse);
            }
        }
    }

    private static byte[] decryptPayload(byte[] data, Nonce cmdNonce, CryptoContext session) {
        // The bytes after the nonce header are the ciphertext. Returns null on failure so the
        // caller drops the reply.
        byte[] buff = Arrays.copyOfRange(data, cmdNonce.size, data.length);
        byte[] decrypted = null;
        try {
            decrypted = AesCipher.decrypt(session.key, buff, cmdNonce.toBytes());
        } catch (Exception e) {
        }
        return decrypted;
    }

    private static Nonce parseNonceHeader(byte[] value, Nonce nonce, CryptoContext session) {
        try {
            // On any exception it returns the fallback argument, which processResponse passes as
            // null.
            return session.parseNonce(Arrays.copyOfRange(value, 0, session.nonce.size));
        } catch (Exception e) {
            return nonce;
        }
    }

    private void setCommandState(int stateKey) {
        String state = null;
        // Steps 3, 4 and 5, and -1, have no name here, so commandState becomes null.
        switch (stateKey) {
            case 0:
                state = "BLE_CMD_OPEN_NOTIF";
                break;
            case 1:
                state = "SMRF_CMD_OPEN_ACK";
                break;
            case 2:
                state = "BLE_CMD_OPEN_ACK_CONF";
                break;
            case 6:
                state = "SMRF_CMD_RESP";
                break;
            case 7:
                state = "BLE_CMD_CLOSE";
                break;
        }
        this.commandState = state;
    }

    // both responses merged into one 38-byte block, the data response starting at offset 9
    private byte[] assembleCommandData() {
        byte[] combined = new byte[38];
        // Example: a 9-byte response fills offsets 0 to 8 and 29 bytes of data fill 9 to 37.
        // Response bytes past offset 8 are overwritten by the data, and anything past 38 bytes is
        // dropped.
        int responseLength = Math.min(this.commandResponse.length, combined.length);
        for (int i = 0; i < responseLength; i++) {
            combined[i] = this.commandResponse[i];
        }
        int dataLength = Math.min(this.commandDataResponse.length, combined.length - 9);
        for (int i2 = 0; i2 < dataLength; i2++) {
            combined[i2 + 9] = this.commandDataResponse[i2];
        }
        return combined;
    }

    private void sendAck(CryptoContext session, ByteBuffer confirmation, int sequence) {
        // Without a device nothing is sent, authInProgress stays as it is and a close does not
        // save the record.
        if (this.device == null) {
            return;
        }
        byte[] confirmationBytes = confirmation.array();
        int length = confirmationBytes.length + 4;
        // The plaintext is the 4-byte little-endian session sequence followed by the 4-byte
        // confirmation, padded to at least 9 bytes. For example, sequence 5 and token 0x01020304
        // give 05 00 00 00 04 03 02 01 00.
        ByteBuffer buffer = ByteBuffer.allocate(length < 9 ? 9 : length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        byte[] plainText = buffer.putInt(session.sequence).array();
        buffer.toString();
        System.arraycopy(confirmationBytes, 0, plainText, 4, confirmationBytes.length);
        Nonce nonce = buildNonce(session, sequence);
        byte[] packet = new byte[0];
        byte[] encrypted = encryptPayload(session, plainText, nonce);
        // The packet is the nonce header followed by the ciphertext. When encryption returns null,
        // a zero-length packet is sent.
        if (encrypted != null) {
            byte[] header = nonce.header();
            packet = new byte[encrypted.length + header.length];
            System.arraycopy(header, 0, packet, 0, header.length);
            System.arraycopy(encrypted, 0, packet, header.length, encrypted.length);
        }
        new StringBuilder("Sending Confirmation Ack or Complete -  Nonce :").append(Arrays.toString(nonce.toBytes())).append(" -  Token : ").append(this.pendingCommand.token);
        this.bleManager.sendNotificationWithCallback(this.device, packet, "DC70062C-41BF-4EDA-934A-9790AD3F87CE", "9704DC38-B580-463C-87D1-4811A83E8B4D", new BleSendCallback() {
            @Override
            public final void onResult(boolean success) {
            }
        });
        // Any sent ack ends the auth-in-flight state, which re-enables push data and new
        // authentications.
        this.authInProgress = false;
        if (sequence == 7) {
            // On close, the nonce used becomes the record's stored payload, and saveVehicle(true)
            // stores the token as keyVersion for the next command.
            this.vehicle.payload = nonce.toBytes();
            saveVehicle(true);
        }
    }

    private void saveVehicle(boolean connectable) {
        // Only the false case disconnects. The pendingCommand token is written either way, so
        // pendingCommand must be set.
        closeIfNotConnected(connectable);
        this.vehicle.keyVersion = this.pendingCommand.token;
        this.vehicle.connectable = connectable;
        new StringBuilder("Saving vehicle to database ===> :").append(this.vehicle.keyVersion);
        this.vehicleStore.saveRecord(this.vehicle);
        this.eventBus.post(new ScreenRefreshEvent(connectable));
    }

    private void closeIfNotConnected(boolean connectable) {
        if (!connectable) {
            releaseConnection();
        }
    }

    private static Nonce buildNonce(CryptoContext session, int sequence) {
        try {
            // Builds the nonce for the given step from the session. Returns null if that fails.
            return session.parseNonce(session.nonceBytes(sequence));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] encryptPayload(CryptoContext session, byte[] plainText, Nonce cmdNonce) {
        byte[] encrypted = new byte[0];
        try {
            // On an exception it returns an empty array. A null from the cipher itself passes
            // through unchanged.
            return AesCipher.encrypt(session.key, cmdNonce.toBytes(), plainText);
        } catch (Exception e) {
            return encrypted;
        }
    }

    private byte[] buildCipherPayload(byte[] commandBytes, byte[] pushAesKey, int secondToken) {
        // Null means no data packet: either the command fit in five bytes or encryption failed.
        if (commandBytes != null) {
            try {
                CryptoContext decode = this.vehicle.decode();
                // The data packet uses the step-3 nonce of the record's context, while the command
                // packet uses the current nonce.
                Nonce nonce = decode.parseNonce(decode.nonceBytes(3));
                byte[] padded = padWithNonce(commandBytes, 29, 3, secondToken);
                return assemblePacket(nonce.toBytes(), pushAesKey, padded);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    private static byte[] assemblePacket(byte[] header, byte[] pushAesKey, byte[] data) {
        byte[] encrypted;
        byte[] prefix;
        byte[] packet;
        try {
            encrypted = AesCipher.encrypt(pushAesKey, header, data);
            if (encrypted == null) {
                return null;
            }
            // The packet is the first three header bytes followed by the ciphertext. It is null
            // when encryption yields nothing or throws.
            prefix = Arrays.copyOfRange(header, 0, 3);
            packet = new byte[prefix.length + encrypted.length];
        } catch (Exception e) {
            return null;
        }
        try {
            System.arraycopy(prefix, 0, packet, 0, prefix.length);
            System.arraycopy(encrypted, 0, packet, prefix.length, encrypted.length);
            return packet;
        } catch (Exception e2) {
            return packet;
        }
    }

    public final void cancelTimeout() {
        if (this.handler != null) {
            // Removes every pending callback on this handler. In this class that is only the
            // timeout, so the command's finish is not called.
            this.handler.removeCallbacksAndMessages(null);
            this.timeoutTask = null;
        }
    }

    private static String formatBytes(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        // Each byte is written as an unsigned decimal followed by a comma, for example {-1, 2}
        // gives "255,2,".
        for (byte b : bytes) {
            stringBuffer.append((b & 255) + ",");
        }
        return stringBuffer.toString();
    }

    public final void reset() {
        // Returns the service to idle. The stream subscription and connection listener stay
        // attached, but with vehicle null every incoming message and connection event is ignored.
        this.vehicle = null;
        this.device = null;
        this.authInProgress = false;
        this.pendingPushData = null;
        this.pendingCommand = null;
        this.pendingUuids.clear();
        cancelTimeout();
        this.sequenceState = -1;
        this.retryCount = 0;
        this.pushChannelAesKey = null;
        this.pushChannelNonce = null;
        this.commandResponse = null;
        this.commandDataResponse = null;
    }
}
