/*
 * Drives the pairing of one vehicle, named by currentVehicleId. It reacts to status codes, hello
 * data, errors and crypto errors from the BLE layer, keeps a pairing state that is posted on every
 * change, and publishes events on the EventBus. Teardown goes through finishPairing, which
 * notifies the connected device, deletes the stored record, removes the bond, clears the id and
 * stops PairVehicleService. reportMetrics fills the shared metrics builder from the vehicle record
 * and the last acknowledgement, so it needs currentVehicleId to be set.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gm.onstar.smrf.sdk.service.PairVehicleService;

import java.util.Set;

import unnamed.BleProtocol.BleProtocolType;
import de.greenrobot.event.EventBus;

public class VehiclePairingManager implements PairingCallback, PairingListener, BleErrorHandler {
    private static final String TAG = "cmn";

    /**
     * Bound to the main looper; cancelTimeout removes every pending callback from it.
     */
    public Handler mainHandler;
    /**
     * Starts as NotPairing and changes only through setPairingState; onPairingData and
     * onPairingError branch on it.
     */
    private KeyedSourceTarget pairingState = KeyedSourceTarget.NotPairing;

    private final BleConnectionManager connectionRegistry;
    private final BluetoothSupport bluetoothHelper;
    private final Context context;
    final EventBus eventBus;

    public final BleDevice bleDevice;
    public final BleConfigStore pairingLink;
    public final BleRequestStore vehicleStore;
    private CallbackHolder metricsBuilder;

    /**
     * PairingTimeoutTask also clears this when it fires; cancelTimeout acts only while it is
     * non-null.
     */
    public Runnable timeoutRunnable; // save a reference to cancel handler
    /**
     * Set by onPairingData; status 16 checks it to choose between the scan event and an error.
     */
    public byte[] helloMessage = null;
    public String sessionId;
    public String currentVehicleId;
    /**
     * The latest acknowledgement label, copied into every metrics message.
     */
    private String lastAck;

    public VehiclePairingManager(
            Context ctx,
            EventBus org,
            BleRequestStore repo,
            BleConnectionManager gateway,
            BleDevice leManager,
            BleConfigStore pw,
            BluetoothSupport bh,
            CallbackHolder bleMetricsBuilder) {

        context = ctx;
        eventBus = org;
        vehicleStore = repo;
        connectionRegistry = gateway;
        bleDevice = leManager;
        pairingLink = pw;
        bluetoothHelper = bh;
        metricsBuilder = bleMetricsBuilder;

        connectionRegistry.initialize(this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Ends pairing for the vehicle, removes its bond and stops the pairing service
    private void finishPairing(String smrfId, int status) {
        // The connected device is told the status before the record and id are cleared.
        if (bleDevice.connectedDevice != null) {
            bleDevice.notifyState(bleDevice.connectedDevice, status);
        }

        // The record is loaded before it is deleted so that its name is still available for
        // matching bonded devices.
        BleScanResult vehicle = vehicleStore.loadRecord("smrfId", smrfId);
        vehicleStore.deleteRecords(smrfId);
        currentVehicleId = null;
        cancelTimeout();

        if (vehicle != null) {
            BluetoothSupport helper = bluetoothHelper;
            String vehicleAddress = vehicle.name;
            Set<BluetoothDevice> bondedDevices = helper.getAdapter().getBondedDevices();

            if (bondedDevices != null) {
                for (BluetoothDevice device : bondedDevices) {
                    // The record's name field is compared with each device address, ignoring case.
                    if (device.getAddress().equalsIgnoreCase(vehicleAddress)) {
                        BluetoothSupport.unpair(device);
                    }
                }
            }
        }

        // Stops the pairing service after cleanup.
        Intent intent = new Intent(context, PairVehicleService.class);
        context.stopService(intent);
    }

    public final void endPairing(String smrfId, boolean cancelled) {
        // An optional CANCELLED metric is reported while currentVehicleId is still set, since
        // finishPairing clears it.
        if (cancelled) reportMetrics("CANCELLED", null);
        finishPairing(smrfId, 97);
    }

    @Override
    public final void onPairingStatus(int status, String value) {
        Object event;

        // Unlisted codes return with no effect. Codes 90, 64 and 36 tear down inside their own
        // case; 96 breaks out to the shared finishPairing at the end; codes 1, 2 and 16 leave
        // pairing running.
        switch (status) {
            default:
                return;
            case 90:
                // The failure event is built before finishPairing clears currentVehicleId, so it
                // still carries the vehicle id.
                BlePairingError pairingError = pairingFailure(PairingErrorType.PAIRING_TIME_OUT, status);
                KeyedSource failureEvent = RequestFactory.createKeyedSource(pairingError, currentVehicleId);
                finishPairing(currentVehicleId, 255);
                postEvent(failureEvent);
                return;
            case 64:
                // lastAck is set before pairingFailure so that the failure metric carries it.
                lastAck = "SMRF_SHOW_PIN";
                pairingError = pairingFailure(PairingErrorType.SHOW_PIN_FAILED, status);
                failureEvent = RequestFactory.createKeyedSource(pairingError, currentVehicleId);
                finishPairing(currentVehicleId, 255);
                postEvent(failureEvent);
                return;
            case 1:
                lastAck = "BLE_SHOW_PIN_ACK";
                setPairingState(KeyedSourceTarget.PairingShowPin);
                postEvent(new PinShownEvent());
                return;
            case 2:
                // value is the smrfId of the paired vehicle; with no stored record, the method
                // returns silently and posts nothing.
                BleScanResult vehicle = vehicleStore.loadRecord("smrfId", value);
                if (vehicle != null) {
                    new StringBuilder("==> Selected Vehicle: Smrf-Id").append(vehicle.address);
                    setPairingState(KeyedSourceTarget.PairingComplete);
                    lastAck = "BLE_PAIRING_COMPLETE_ACK";
                    event = new RecordHolder(vehicle);
                    postSticky(event);
                    reportMetrics("SUCCESS", null);
                }
                return;
            case 16:
                cancelTimeout();
                setPairingState(KeyedSourceTarget.PairingShowQRScanner);
                // Without hello data an EMPTY_HELLO_MESSAGE failure is posted, but the state stays
                // PairingShowQRScanner, so a later onPairingData still posts the scan event.
                if (helloMessage != null) {
                    event = new QrScanEvent();
                    postSticky(event);
                }
                else {
                    event = RequestFactory.createKeyedSource(new BlePairingError("Empty hello message", PairingErrorType.EMPTY_HELLO_MESSAGE), currentVehicleId);
                    postEvent(event);
                }
                return;
            case 36:
                reportMetrics("CANCELLED", "INST_CANCEL_PASSPHRASE_SCREEN");
                // Teardown runs before the state change, so the posted state event carries a null
                // vehicle id.
                finishPairing(currentVehicleId, 255);
                setPairingState(KeyedSourceTarget.PairingPassphraseCancelled);
                event = new PassphraseCancelEvent();
                postSticky(event);
                return;
            case 96:
                // The crypto failure is posted here; teardown follows after the switch.
                event = RequestFactory.createSourceWrapper(pairingFailure(PairingErrorType.CRYPTO_FAILURE, status));
                postEvent(event);
                break;
        }

        finishPairing(currentVehicleId, 255);
    }

    /**
     * Sets the state to PairingFailed and reports a FAILURE metric with the message for the status
     * before returning the error.
     */
    private BlePairingError pairingFailure(PairingErrorType errorType, int status) {
        setPairingState(KeyedSourceTarget.PairingFailed);
        reportMetrics("FAILURE", StatusCodes.toMessage(status));
        return new BlePairingError("Pairing Failed", errorType);
    }

    /**
     * Does nothing when no record exists for currentVehicleId. Every exception, including the
     * missing-builder one, is caught, so a metrics problem never interrupts pairing.
     */
    void reportMetrics(String status, String message) {
        try {
            // The throw serves only to jump to the catch when the builder has no callback.
            if (metricsBuilder.callback == null) {
                throw new Exception("bleMetricsBuilder needs to be instantiated first");
            }
            BleProtocolType protoBuf = metricsBuilder.callback;
            BleScanResult vehicle = vehicleStore.loadRecord("smrfId", currentVehicleId);

            if (protoBuf != null && vehicle != null) {
                protoBuf.responseTime = System.currentTimeMillis();
                protoBuf.smrfId = currentVehicleId;
                protoBuf.sessionId = sessionId;
                // The record's sequence fills both the primary and the secondary id.
                protoBuf.primaryId = String.valueOf(vehicle.sequence);
                protoBuf.secondaryId = String.valueOf(vehicle.sequence);
                protoBuf.vehicleCode = Integer.toString(vehicle.advertisingFlags);
                protoBuf.status = status;
                protoBuf.message = message;
                protoBuf.lastAck = lastAck;

                BleProtocol proto = protoBuf.build();
                vehicleStore.enqueueRequest(proto, new BleLogMetricPoster(proto.smrfId, eventBus));
            }
        } catch (Exception ex) {
            new StringBuilder("Exception in getBleMetricBuilder: ").append(ex.getMessage());
        }
    }

    public final void setPairingState(KeyedSourceTarget state) {
        // Every state change is posted together with the current vehicle id.
        pairingState = state;
        eventBus.post(new KeyedTarget(state, currentVehicleId));
    }

    @Override
    public final void onPairingData(byte[] hello) {
        lastAck = "BLE_HELLO_ACK";
        helloMessage = hello;
        // If the QR scanner state was reached before the hello data arrived, the scan event is
        // posted now.
        if (pairingState == KeyedSourceTarget.PairingShowQRScanner){
            QrScanEvent scanEvent = new QrScanEvent();
            postSticky(scanEvent);
        }
    }

    @Override
    public final void onPairingError(int error, PairingErrorType errorType) {
        reportMetrics("FAILURE", StatusCodes.toMessage(error));

        // In PairingBegin the failure is only posted, with no teardown; in any other state the
        // vehicle is torn down and a generic error is posted.
        if (pairingState == KeyedSourceTarget.PairingBegin) {
            setPairingState(KeyedSourceTarget.PairingFailed);
            KeyedSource failureEvent = RequestFactory.createKeyedSource(new BlePairingError("Pairing Failed", errorType), currentVehicleId);
            postEvent(failureEvent);
        }
        else {
            finishPairing(currentVehicleId, 255);
            sendPairingFailed(new BlePairingError("Generic Error.", errorType));
        }
    }

    @Override
    public final void onPairingMessage(String pairingAck) {
        // Kept for the next metrics message.
        lastAck = pairingAck;
    }

    @Override
    public final void onCryptoError(BleCryptoError cryptoError) {
        setPairingState(KeyedSourceTarget.PairingFailed);
        cancelTimeout();

        // The record is loaded before any cleanup and sent along with the error.
        BleScanResult vehicle = vehicleStore.loadRecord("smrfId", currentVehicleId);
        RecordWrapper recordWrapper = new RecordWrapper();
        recordWrapper.error = cryptoError;
        recordWrapper.scanResult = vehicle;

        postEvent(recordWrapper);

        // A checksum failure on a known vehicle asks PairVehicleService to cancel pairing for that
        // smrfId; teardown is not called directly here.
        if (vehicle != null && cryptoError.cryptoErrorType.equals(CryptoErrorType.CHECKSUM_CALCULATION_FAILED)) {
            String smrfId = currentVehicleId;

            Intent intent = new Intent(context, PairVehicleService.class);
            intent.setAction("CANCEL_PAIRING");
            intent.putExtra("SMRF_ID", smrfId);
            context.startService(intent);
        }
    }

    @Override
    public final void onPairingResponse(BleGeneralError errorDetail) {
        // Marks the failure and stops the timeout without tearing down the vehicle.
        setPairingState(KeyedSourceTarget.PairingFailed);
        cancelTimeout();

        GeneralErrorWrapper signal = RequestFactory.createGeneralErrorWrapper(errorDetail);
        postEvent(signal);
    }

    @Override
    public final void onPairingRequest(PowerState powerState) {
        TargetHolder powerStateEvent = new TargetHolder(powerState);
        postEvent(powerStateEvent);
    }

    @Override
    public final void onPairingFailure(BlePairingError pairingError) {
        cancelTimeout();

        // A pairing timeout also gets its own metric before the failure is posted.
        if (pairingError.pairingErrorType.equals(PairingErrorType.PAIRING_TIME_OUT))
            reportMetrics("FAILURE", "INST_PAIRING_TIMEOUT");

        sendPairingFailed(pairingError);
    }

    public final void sendPairingFailed(BlePairingError error) {
        // The state is set to PairingFailed before the wrapped error is posted.
        setPairingState(KeyedSourceTarget.PairingFailed);
        SourceWrapper sourceWrapper = new SourceWrapper();
        sourceWrapper.error = error;
        postEvent(sourceWrapper);
    }

    private void postEvent(Object event) {
        if (eventBus != null) eventBus.post(event);
    }

    private void postSticky(Object event) {
        if (eventBus != null) eventBus.postSticky(event);
    }

    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            // Passing null removes every pending callback and message on the main handler, not
            // only timeoutRunnable.
            mainHandler.removeCallbacksAndMessages(null);
            timeoutRunnable = null;
        }
    }

}
