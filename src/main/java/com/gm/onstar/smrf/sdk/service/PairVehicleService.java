/*
 * Drives BLE pairing with a vehicle from start intents, each handled on a background thread
 * against the injected VehiclePairingManager. START_PAIRING finds a paired scan result by id,
 * stores it and arms a pairing timeout. It then registers the pairing characteristics and
 * subscribes the BleDevice session to them. QR_KEY_RESPONSE relies on the vehicle id that
 * START_PAIRING left on the manager and on the manager's hello message. It runs a chain of
 * handshake checks and, if all pass, writes an encrypted hello confirmation to the vehicle.
 * CANCEL_PAIRING ends the attempt through the manager.
 */
package com.gm.onstar.smrf.sdk.service;

import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.DaggerBleServiceInjector;
import unnamed.BleCharacteristicType;
import unnamed.BleDevice;
import unnamed.BooleanCondition;
import unnamed.KeyedSourceTarget;
import unnamed.BlePairingError;
import unnamed.PairingErrorType;
import unnamed.PairingHandshake;
import unnamed.PairingTimeoutTask;
import unnamed.BleConfigStore;
import unnamed.BleScanResult;
import unnamed.VehiclePairingManager;

public class PairVehicleService extends BasePairVehicleService {
    /**
     * Set by the injector in onCreate and read by every action, so injection has to finish before
     * a start intent is handled.
     */
    public VehiclePairingManager pairingHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerBleServiceInjector.builder()
                .bleModule(DaggerBleServiceInjector.sdkModule)
                .build()
                .injectPairService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(final Intent startIntent, int flags, int startId) {
        if (startIntent != null) {
            new Thread() {
                @Override
                public void run() {
                    Intent intent = startIntent;
                    VehiclePairingManager handler = pairingHandler;
                    // String.valueOf turns a null action into "null", which matches no case, so
                    // such an intent is ignored without an exception.
                    String action = String.valueOf(intent.getAction());

                    switch(action) {
                        case "START_PAIRING":
                            String smrfId = intent.getStringExtra("SMRF_ID");
                            String selectedVin = intent.getStringExtra("SELECTED_VIN");
                            // These two values are kept on the handler because QR_KEY_RESPONSE
                            // later reads currentVehicleId to load the stored record.
                            handler.currentVehicleId = smrfId;
                            handler.sessionId = selectedVin;

                            BleScanResult vehicle = null;
                            for (BleScanResult candidate : handler.pairingLink.devices.values()) {
                                // A candidate must both count as paired in BleConfigStore and
                                // match the id ignoring case; the first such device wins.
                                if (BleConfigStore.isPaired(candidate) && candidate.address.equalsIgnoreCase(smrfId)) {
                                    vehicle = candidate;
                                    break;
                                }
                            }
                            if (vehicle == null) {
                                // Without a match the attempt is reported failed and nothing else
                                // is set up: no record is saved and no timeout is armed.
                                handler.sendPairingFailed(new BlePairingError("Vehicle not found in data source", PairingErrorType.PAIRING_IN_PROGRESS_ERROR));
                                return;
                            }
                            // The record returned by saveRecord, not the scan result, supplies the
                            // session's id and name below.
                            BleScanResult storedVehicle = handler.vehicleStore.saveRecord(vehicle);

                            // pairing is abandoned if it does not finish within four minutes
                            synchronized (handler) {
                                // The timeout is scheduled only when none is pending, so a
                                // repeated START_PAIRING does not restart the countdown.
                                if (handler.timeoutRunnable == null) {
                                    handler.timeoutRunnable = new PairingTimeoutTask(handler);
                                    handler.mainHandler.postDelayed(handler.timeoutRunnable, 240000L);
                                }
                            }
                            handler.setPairingState(KeyedSourceTarget.PairingBegin);
                            // The handler becomes both the GATT callback and the pairing listener,
                            // so it receives the BLE_START_PAIRING message sent a few lines below.
                            handler.bleDevice.callback = handler;
                            handler.bleDevice.pairingListener = handler;

                            BleDevice session = handler.bleDevice;
                            session.selectedVin = selectedVin;
                            // Clearing any hello left from an earlier attempt keeps it from being
                            // taken as part of this one.
                            session.receivedHello = null;
                            session.pairingListener.onPairingMessage("BLE_START_PAIRING");
                            session.smrfId = storedVehicle.address;
                            session.deviceName = storedVehicle.name;
                            // Resets the characteristic list before adding the pairing set, so
                            // characteristics left from scanning or earlier sessions are not
                            // observed as well.
                            session.bleManager.resetServiceInfo();
                            // Six characteristics under one service are registered: four notify
                            // and two write. The write characteristic used by QR_KEY_RESPONSE is
                            // among them.
                            session.bleManager.addCharacteristic("E3EF7361-8A30-4545-870B-36798C933157", "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D",
                                    BleDevice.SECURE_CONNECTION, BleCharacteristicType.NOTIFY);
                            session.bleManager.addCharacteristic("3F4A3495-2EFF-4B58-B623-4EC8CB2A4DAF", "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D",
                                    BleDevice.SECURE_CONNECTION, BleCharacteristicType.NOTIFY);
                            session.bleManager.addCharacteristic("3F4A3495-2EFF-4B58-B623-4EC8CB2A4DB0", "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D",
                                    BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
                            session.bleManager.addCharacteristic("E3EF7361-8A30-4545-870B-36798C933156", "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D",
                                    BleDevice.SECURE_CONNECTION, BleCharacteristicType.NOTIFY);
                            session.bleManager.addCharacteristic("E3EF7361-8A30-4545-870B-36798C933159", "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D",
                                    BleDevice.SECURE_CONNECTION, BleCharacteristicType.WRITE);
                            session.bleManager.addCharacteristic("3DC2B11A-9508-42E4-AFF9-9A7F27F58C05", "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D",
                                    BleDevice.SECURE_CONNECTION, BleCharacteristicType.NOTIFY);
                            // Subscribing comes last, after all characteristics are registered, so
                            // the observation covers the full set.
                            session.bleManager.observeCharacteristic(session.smrfId, "pair").subscribe(session);
                            return;
                        case "CANCEL_PAIRING":
                            String smrfId2 = intent.getStringExtra("SMRF_ID");
                            boolean buildMetric = intent.getBooleanExtra("BUILD_METRIC", false);
                            // The BUILD_METRIC extra defaults to false when absent.
                            handler.endPairing(smrfId2, buildMetric);
                            break;
                        case "QR_KEY_RESPONSE":
                            String qrCode = intent.getStringExtra("QR_CODE");
                            // Loads the record saved by START_PAIRING through the id it left on
                            // the handler, so this action expects a pairing to be under way.
                            BleScanResult pairedVehicle = handler.vehicleStore.loadRecord("smrfId", handler.currentVehicleId);
                            PairingHandshake handshake = new PairingHandshake(handler.bleDevice, handler, new AesCipher(), handler.vehicleStore);
                            byte[] helloData = handler.helloMessage;
                            handshake.vehicle = pairedVehicle;
                            handshake.helloData = helloData;
                            // The QR code text is parsed into key bytes that the checks and the
                            // later encryption use.
                            handshake.qrKey = PairingHandshake.parseQrCode(qrCode);

                            // every check has to pass before the hello confirmation is sent
                            List<BooleanCondition> checks = new ArrayList<>();
                            // The checks are evaluated in list order.
                            checks.add(handshake.new QrKeyCheck((byte) 0));
                            checks.add(handshake.new VehicleCheck((byte) 0));
                            checks.add(handshake.new HelloCheck((byte) 0));
                            checks.add(handshake.new DecryptCheck((byte) 0));
                            checks.add(handshake.new VerifyCheck((byte) 0));
                            checks.add(handshake.new SessionKeyCheck((byte) 0));
                            checks.add(handshake.new StoreCheck((byte) 0));
                            boolean allPassed = true;
                            // Stops at the first failing check, so the checks after it never run.
                            for (BooleanCondition check : checks) {
                                if (!check.evaluate()) {
                                    allPassed = false;
                                    break;
                                }
                            }

                            if (allPassed) {
                                // The vehicle record is saved again only after every check passed.
                                handshake.vehicleStore.saveRecord(handshake.vehicle);
                                byte[] qrKey = handshake.qrKey;
                                // The confirmation is the QR key encrypted with the handshake's
                                // session key, read here after the checks have run.
                                byte[] response = PairingHandshake.encrypt(handshake.sessionKey, qrKey);
                                if (response == null) {
                                    handshake.listener.onError(new BlePairingError("Unable to encrypt hello confirmation message.",
                                            PairingErrorType.PAIRING_IN_PROGRESS_ERROR));
                                    // Code 96 marks a failed encryption of the confirmation, while
                                    // 255 below marks a failed check.
                                    handshake.fail(96);
                                    return;
                                }
                                new StringBuilder("==> Hello response:").append(response);
                                String.format("==> Sending %d-byte hello response", response.length);
                                // Written to one of the write characteristics registered during
                                // START_PAIRING.
                                handshake.connection.write(response, "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D",
                                        "E3EF7361-8A30-4545-870B-36798C933159");
                                handler.onPairingMessage("BLE_HELLO_CONFIRM");
                                return;
                            }
                            handshake.fail(255);
                            return;
                    }
                }
            }.start();;
            return START_STICKY;
        }

        return super.onStartCommand(startIntent, flags, startId);
    }
}
