/*
 * Runs vehicle scanning and pairing for the pairing screens. It sends scan start and cancel
 * commands and pairing intents through PairingServiceLauncher, shows Bluetooth and not-found
 * dialogs, and maps the current vehicle's make to a radio name. Three Runnable timeouts share one
 * main-looper Handler. searchTimeout is created here by startScan, while scanTimeout and
 * pairingTimeout are created and assigned by PairingPresenter; cancelScan clears all three, and
 * cancelTimeout and stopScan each clear one. Because the Handler posts to the main looper, every
 * timeout runs on the main thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;
import com.gm.onstar.smrf.sdk.service.PairVehicleService;

public final class VehicleScanController {
    public final SmrfVehicleQuery vehicleProvider;
    public final BluetoothSupport bluetoothStatus;
    final IntentHelper appLauncher;
    public final PairingServiceLauncher commandSender;
    public final PairingDialogs dialogs;
    VehicleCommandSupport vehicleFinder;
    /**
     * Set by onVehicleFound and startPairing, sent with cancelPairing, and then cleared to null.
     */
    public String pendingSmrfId;
    /**
     * Only ever set to true within this class.
     */
    public boolean pairingInProgress = false;
    public Handler handler;
    /**
     * Six-second single-device timer that PairingPresenter assigns; cleared by stopScan and
     * cancelScan.
     */
    public Runnable scanTimeout;
    /**
     * Twenty-second known-VIN timer that PairingPresenter assigns; cleared only by cancelScan.
     */
    public Runnable pairingTimeout;
    /**
     * True while the single-device timer is posted.
     */
    public boolean scanPending;
    private final StringLookup resources;
    public final AccountManager vehicleStore;
    /**
     * Twenty-second timer created by startScan; cleared by cancelTimeout and cancelScan.
     */
    private Runnable searchTimeout;

    public VehicleScanController(PairingDialogs dialogs,
                                 PairingServiceLauncher commandSender, SmrfVehicleQuery vehicleProvider,
                                 BluetoothSupport bluetoothStatus, StringLookup resources, AccountManager vehicleStore,
                                 IntentHelper appLauncher, VehicleCommandSupport vehicleFinder) {
        super();
        this.dialogs = dialogs;
        this.commandSender = commandSender;
        this.vehicleProvider = vehicleProvider;
        this.bluetoothStatus = bluetoothStatus;
        this.resources = resources;
        this.vehicleStore = vehicleStore;
        this.appLauncher = appLauncher;
        this.vehicleFinder = vehicleFinder;

        // Bound to the main looper, so posted Runnables run on the main thread whatever thread
        // built the controller.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void cancelTimeout() {
        // Only the search timer is cleared; scanTimeout and pairingTimeout stay posted.
        handler.removeCallbacks(this.searchTimeout);
        this.searchTimeout = null;
    }

    public final void stopScan() {
        // Clears only the single-device timer and its pending flag; no cancel command is sent to
        // the service.
        this.scanPending = false;
        this.handler.removeCallbacks(this.scanTimeout);
        this.scanTimeout = null;
    }

    public final void showBluetoothDisabled() {
        final PairingDialogs dialogs = this.dialogs;
        String message = this.getString(R.string.ble_pairing_label_enable_bluetooth_description);
        String title = this.getString(R.string.ble_pairing_label_enable_bluetooth);
        // The Settings button opens Bluetooth settings, and the OK button, passed as the negative
        // option, does nothing.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int buttonId) {
                appLauncher.launchBluetoothSettings();
            }
        };
        dialogs.showTextTwoButtonDialog(
                title,
                message,
                dialogs.getText(R.string.ble_pairing_label_settings_button),
                dialogs.getText(PairingDialogs.okButtonRes),
                listener,
                PairingDialogs.getNoOpListener()
        );
    }

    public final void onVehicleFound(BleScanResult scannedDevice) {
        this.pairingInProgress = true;
        // The scan result's address is used as the SMRF id for pairing.
        this.pendingSmrfId = scannedDevice.address;
        this.dialogs.showToast(R.string.ble_pairing_label_pairing_the_vehicle);
        startPairing(scannedDevice.address);
    }

    public final void startScan() {
        // Resetting scanPending lets a later found event post the single-device timer again.
        this.scanPending = false;
        if (this.bluetoothStatus.isBluetoothEnabled()) {
            this.pairingInProgress = true;
            // A search timer is created only if none is pending, so retries while one is running
            // do not stack timers.
            if (this.searchTimeout == null) {
                Runnable r = new Runnable() {
                    @Override
                    public final void run() {
                        final VehicleScanController controller = VehicleScanController.this;

                        // On expiry, the scan and all timers are cancelled first, and then the
                        // dialog is chosen by whether vehicleFinder reports a vehicle.
                        controller.cancelScan();
                        if (VehicleScanController.this.vehicleFinder.hasVehicle()) {
                            final PairingDialogs dialogs = controller.dialogs;
                            final DialogInterface.OnClickListener listener = controller.createRetryListener();
                            final String radioName = controller.getRadioName();

                            dialogs.showTextTwoButtonDialog(
                                    dialogs.getText(R.string.ble_pairing_error_label_unable_find_vehicle),
                                    dialogs.getFormattedText(R.string.ble_pairing_label_vehicle_not_detected_description, new String[] { radioName }),
                                    dialogs.getText(PairingDialogs.retryButtonRes),
                                    dialogs.getText(PairingDialogs.cancelButtonRes),
                                    listener,
                                    PairingDialogs.getNoOpListener()
                            );
                        } else {
                            final PairingDialogs dialogs = controller.dialogs;
                            final DialogInterface.OnClickListener listener = controller.createRetryListener();
                            final String radioName = controller.getRadioName();

                            dialogs.showTextTwoButtonDialog(
                                    dialogs.getText(R.string.ble_pairing_label_unable_to_find_any_vehicle),
                                    dialogs.getFormattedText(R.string.ble_pairing_label_unable_to_find_vehicle_description, new String[] { radioName }),
                                    dialogs.getText(PairingDialogs.retryButtonRes),
                                    dialogs.getText(PairingDialogs.cancelButtonRes),
                                    listener,
                                    PairingDialogs.getNoOpListener()
                            );
                        }
                    }
                };
                this.searchTimeout = r;
                this.handler.postDelayed(r,20000L);
            }
            // The searching message and scan command follow the timer setup; with Bluetooth off,
            // only the enable dialog appears and no timer is armed.
            this.dialogs.showToast(R.string.ble_pairing_label_searching_for_vehicle);
            this.commandSender.startScanVehicle("START_VEHICLE_SCAN");
        } else {
            this.showBluetoothDisabled();
        }
    }

    /**
     * Clears all three timers and the pending flag, dismisses the bar, and tells the service to
     * cancel the scan.
     */
    public final void cancelScan() {
        this.handler.removeCallbacks(this.searchTimeout);
        this.handler.removeCallbacks(this.scanTimeout);
        this.handler.removeCallbacks(this.pairingTimeout);

        this.scanPending = false;
        this.searchTimeout = null;
        this.scanTimeout = null;
        this.pairingTimeout = null;

        this.dialogs.feedback.dismiss();
        this.commandSender.startScanVehicle("CANCEL_VEHICLE_SCAN");
    }

    public final void startPairing(String smrfId) {
        this.pendingSmrfId = smrfId;
        this.pairingInProgress = true;

        final PairingServiceLauncher commandSender = this.commandSender;
        Vehicle vehicle = this.vehicleStore.getCurrentVehicle();
        // With no current vehicle, the pairing intent carries an empty VIN.
        String vin = vehicle != null ? vehicle.getVinProtected() : "";
        Intent intent = commandSender.buildIntent(PairVehicleService.class, "START_PAIRING");
        intent.putExtra("SMRF_ID", smrfId);
        intent.putExtra("SELECTED_VIN", vin);
        commandSender.startService(intent);
    }

    public final void cancelPairing() {
        // The cancel goes out with the current pending id, null if none was set, and the id is
        // then cleared.
        this.commandSender.startCancelPairing(this.pendingSmrfId, false);
        this.pendingSmrfId = null;
    }

    /**
     * Returns an empty string when there is no current vehicle.
     */
    public final String getSmrfId() {
        Vehicle vehicle = this.vehicleStore.getCurrentVehicle();
        if (vehicle != null) {
            return vehicle.getSmrfId();
        }
        return "";
    }

    public final String getRadioName() {
        Vehicle vehicle = this.vehicleStore.getCurrentVehicle();
        String s = "";
        if (vehicle != null) {
            Make tmp = Make.makeFromString(vehicle.getMake());
            // Label order in a switch does not affect matching. OPEL, GMC and BUICK share one
            // radio name, CADILLAC has its own, and any other make, such as CHEVROLET, takes the
            // default. With no vehicle, the result stays an empty string.
            switch (tmp) {
                default:
                    s = this.getString(R.string.global_label_chevrolet_radio_name);
                    break;
                case OPEL:
                case GMC:
                case BUICK:
                    s  = this.getString(R.string.global_label_buick_gmc_radio_name);
                    break;
                case CADILLAC:
                    s = this.getString(R.string.global_label_cadillac_radio_name);
                    break;
            }
        }
        return s;
    }

    /**
     * The returned listener shows the pairing message and then calls startScan, which replaces
     * that message with the searching one when Bluetooth is on.
     */
    final DialogInterface.OnClickListener createRetryListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                VehicleScanController.this.dialogs.showToast(R.string.ble_pairing_label_pairing_the_vehicle);
                VehicleScanController.this.startScan();
            }
        };
    }

    private String getString(int stringId) {
        return this.resources.getString(stringId);
    }
}
