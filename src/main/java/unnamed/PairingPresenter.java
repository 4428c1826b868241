/*
 * Drives the pairing screen. updateForState maps each QrPassPhraseData state onto PairingView:
 * header, formatted description, primary and secondary buttons, and camera visibility. Button
 * clicks, which arrive as string resource ids, check Bluetooth and BLE before
 * VehicleScanController starts scanning, or check camera permission before the QR scanner opens.
 * EventBus events posted on the main thread dismiss feedback, retry failed connections, and handle
 * found vehicles. A paired device that matches the current VIN starts pairing; otherwise a timeout
 * is armed or the user is sent to the cars-in-range screen. The view must be set, and registerBus
 * called, before any events arrive.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.model.Vehicle;

import java.util.Iterator;
import java.util.List;
import de.greenrobot.event.EventBus;
import rx.functions.Action1;

public final class PairingPresenter implements InfoBlockButtonIndexListener {
    private final AccountManager accountManager;
    private final EventBus eventBus;
    private final StringResolver resources;
    private final Navigator navigator;
    /**
     * Package-visible; BarcodeValidationTask reads it through the presenter to show its validating
     * message.
     */
    final PairingDialogs dialogs;
    private final IntentHelper appInfo;
    /**
     * Package-visible; BarcodeValidationTask sends QR key responses through this controller's
     * command sender.
     */
    final VehicleScanController controller;
    public PairingView view;
    private final SmrfVehicleQuery nearbyDevices;
    private final PermissionGateway permissions;

    public PairingPresenter(AccountManager accountManager, EventBus eventBus, StringResolver resources, Navigator navigator, PairingDialogs dialogs,
                            IntentHelper appInfo, VehicleScanController controller, SmrfVehicleQuery nearbyDevices, PermissionGateway permissions) {
        this.accountManager = accountManager;
        this.eventBus = eventBus;
        this.resources = resources;
        this.navigator = navigator;
        this.dialogs = dialogs;
        this.appInfo = appInfo;
        this.controller = controller;
        this.nearbyDevices = nearbyDevices;
        this.permissions = permissions;
    }

    public final void registerBus() {
        // A null bus is tolerated here and double registration is avoided; unregisterBus has no
        // null check, so it needs a non-null bus.
        if (this.eventBus != null && !this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    public final void unregisterBus() {
        EventBus eventBus = this.eventBus;
        eventBus.unregister(this);
    }

    @Override
    public final void infoBlockButtonClicked(int buttonId) {
        // Bluetooth being enabled is checked before BLE support, so a phone with Bluetooth off
        // sees the enable dialog even if it lacks BLE.
        if (buttonId == R.string.ble_pairing_label_start_pairing) {
            VehicleScanController scanController = this.controller;
            if (!scanController.bluetoothStatus.isBluetoothEnabled()) {
                scanController.showBluetoothDisabled();
            } else if (!scanController.bluetoothStatus.isBleSupported()) {
                PairingDialogs dialog = scanController.dialogs;
                dialog.showTextDialog(dialog.getText(R.string.ble_pairing_label_ble_not_detected), dialog.getText(R.string.ble_pairing_label_ble_device_required),
                        dialog.getText(PairingDialogs.okButtonRes), DialogBuilder.noOpListener);
            } else {
                scanController.startScan();
            }
        } else if (buttonId == R.string.ble_pairing_label_continue) {
            if (this.hasCameraPermission()) {
                this.view.setPairingInfoBlockData(QrPassPhraseData.SCANNING_QR_CODE);
            } else {
                // The permission request is asynchronous, so the view is updated only when the
                // Boolean result arrives.
                this.permissions.checkPermissionsAsync(new String[]{"android.permission.CAMERA"}).subscribe(new Action1() {
                    @Override
                    public final void call(Object result) {
                        Boolean granted = (Boolean) result;
                        if (granted) {
                            PairingPresenter.this.view.setPairingInfoBlockData(QrPassPhraseData.SCANNING_QR_CODE);
                        } else {
                            PairingPresenter.this.view.showPermissionDenied();
                        }
                    }
                });
            }
        } else if (buttonId == R.string.global_button_cancel) {
            // Any other button id is ignored.
            this.view.closeView();
        }
    }

    public final void updateForState(QrPassPhraseData viewData) {
        int matched;
        matched = 0;
        // The SCANNING_QR_CODE state shows scan progress, and the separate
        // SCAN_QR_CODE_INSTRUCTION check shows the busy state; no state triggers both.
        if (viewData == QrPassPhraseData.SCANNING_QR_CODE) {
            matched = 1;
        }
        if (matched != 0) {
            this.view.showScanProgress();
        }

        matched = 0;
        if (PairingPresenter.isScanInstruction(viewData)) {
            matched = 1;
        }
        if (matched != 0) {
            this.view.showBusy();
        }

        this.view.setInfoBlockHeaderText(viewData.headerRes);
        String appName = this.appInfo.getAppName().toString();

        String description = "";
        // For PAIRED and UNPAIRED, the description resource receives the formatted VIN as its
        // first argument and the app name as its second.
        if (QrPassPhraseData.PAIRED == viewData || QrPassPhraseData.UNPAIRED == viewData) {
            Vehicle vehicle = this.accountManager.getCurrentVehicle();
            String vinStr = VehicleFormatter.formatVin(vehicle);
            description = String.format(this.resources.getString(viewData.descriptionRes), vinStr, appName);
        } else if (PairingPresenter.isScanInstruction(viewData)) {
            String radioNameStr = this.controller.getRadioName();
            // Without camera permission, the no-access instructions replace the state's
            // description but get the same two arguments: the radio name first and then the app
            // name.
            String instructionStr = hasCameraPermission() ? resources.getString(viewData.descriptionRes) : resources.getString(R.string.ble_pairing_label_camera_permission_user_instructions_no_access);
            description = String.format(instructionStr, radioNameStr, appName);
        } else {
            // All other states use their description resource as is, with no formatting.
            description = this.resources.getString(viewData.descriptionRes);
        }

        this.view.setInfoBlockDescription(description);
        this.view.clearDescription();

        matched = 0;
        // Two buttons are shown only when both ids are non-zero, one button when only the first is
        // set, and none when the first is zero; a second id on its own is ignored.
        if (viewData.firstButtonRes != 0) {
            if (viewData.secondButtonRes != 0) {
                matched = 1;
            }
        }

        if (matched != 0) {
            this.showButtons(viewData.firstButtonRes, viewData.secondButtonRes);
        } else if (viewData.firstButtonRes != 0) {
            this.showButtons(viewData.firstButtonRes);
        }

        // When a secondary label exists, its label is always set, but the secondary action is
        // hidden for every state except UNPAIRED.
        if (viewData.secondaryButtonRes != 0) {
            int labelId = viewData.secondaryButtonRes;
            if (QrPassPhraseData.UNPAIRED != viewData) {
                this.view.hideSecondaryAction();
            }
            this.view.setSecondaryButton(labelId);
        }

        // Only PAIRED shows the camera, and only if the provider reports the current vehicle's
        // SMRF id as registered; every other state ends with hideSecondaryButton.
        if (QrPassPhraseData.PAIRED == viewData) {
            PairingView vw = this.view;
            VehicleScanController scanController  = this.controller;
            vw.setCameraVisible(scanController.vehicleProvider.isRegistered(scanController.getSmrfId()));
        } else {
            PairingView vw = this.view;
            vw.hideSecondaryButton();
        }
    }

    private static boolean isScanInstruction(QrPassPhraseData data_) {
        return data_ == QrPassPhraseData.SCAN_QR_CODE_INSTRUCTION;
    }

    private boolean hasCameraPermission() {
        return this.permissions.hasPermission("android.permission.CAMERA");
    }

    private void showButtons(int... stringIds) {
        // Existing buttons are hidden before the new set is added with this presenter as the
        // listener, so clicks return to infoBlockButtonClicked.
        view.hideButtons();
        this.view.setButtons(this, stringIds);
    }

    /**
     * EventBus delivers each onEventMainThread method, matched by the event's parameter type, on
     * the main thread.
     */
    public final void onEventMainThread(CancelTimeoutEvent evt) {
        controller.cancelTimeout();
    }

    /**
     * The event's value is not read; any BooleanHolder event just dismisses the feedback bar.
     */
    public final void onEventMainThread(BooleanHolder disabled) {
        dialogs.feedback.dismiss();
    }

    /**
     * Handled as an unable-to-connect report for the SMRF id in the holder: the screen resets to
     * UNPAIRED, the pending pairing is cancelled, and the retry button restarts pairing with that
     * same id.
     */
    public final void onEventMainThread(StringHolder holder) {
        this.dialogs.feedback.dismiss();
        this.updateForState(QrPassPhraseData.UNPAIRED);
        VehicleScanController controller = this.controller;
        controller.cancelPairing();
        PairingDialogs dialogs = this.dialogs;
        final String smrfId = holder.value;
        dialogs.showUnableToConnectDialog(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                PairingPresenter.this.dialogs.showToast(R.string.ble_pairing_label_pairing_the_vehicle);
                PairingPresenter.this.controller.startPairing(smrfId);
            }
        }, controller.getRadioName());
    }

    /**
     * Chooses one of three paths from the paired devices now visible: a device matching the
     * current vehicle, a recognized VIN with no match yet, or any other case.
     */
    public final void onEventMainThread(VehiclesFoundEvent vehiclesFoundEvent) {
        final List<BleScanResult> pairedList = this.nearbyDevices.getPairedVehicles();
        Iterator<BleScanResult> iterator = pairedList.iterator();
        BleScanResult registeredForVehicle = null;
        // Finds the first paired device whose characteristicUuid equals, ignoring case, the key derived
        // from the current vehicle's VIN. The current vehicle must be non-null once the list is
        // non-empty.
        do {
            if (!iterator.hasNext()) break;
            BleScanResult device = iterator.next();

            Vehicle vehicle = this.accountManager.getCurrentVehicle();
            String registeredSmrfId = SessionKeyFactory.fromVin(vehicle.getVinProtected());
            if (registeredSmrfId.equalsIgnoreCase(device.characteristicUuid)) {
                registeredForVehicle = device;
                break;
            }
        } while(true);

        // On a match, when the bypass flag is off, the search timer and scan are cancelled. A
        // device with a positive rssi, such as 5, starts pairing, while 0 or a negative value such
        // as -60 shows the delete-device dialog.
        if (registeredForVehicle != null && !AppFlags.bypassVehicleCheck) {
            controller.cancelTimeout();
            controller.cancelScan();
            if (registeredForVehicle.rssi > 0) {
                controller.onVehicleFound(registeredForVehicle);
            } else {
                dialogs.showDeleteDeviceDialog(controller.getRadioName());
            }
        } else if (SessionKeyFactory.isKnownVin(controller.vehicleStore.getCurrentVehicle().getVinProtected()) && !AppFlags.bypassVehicleCheck) {
            final VehicleScanController scanController = this.controller;
            // The timer is armed only when none is pending, so repeated found events do not
            // restart the 20 s wait; cancelTimeout first clears the scan's own search timer so
            // that only this one runs.
            if (scanController.pairingTimeout == null) {
                scanController.cancelTimeout();
                Runnable r = new Runnable() {
                    @Override
                    public final void run() {
                        scanController.cancelScan();
                        // pairedList is the list captured when the timer was armed, not the list
                        // from any later event. A non-empty list picks its dialog from
                        // vehicleFinder.hasVehicle, and an empty list reports that no vehicle was
                        // found.
                        if (pairedList.size() > 0) {
                            if (scanController.vehicleFinder.hasVehicle()) {
                                PairingDialogs dialog = scanController.dialogs;
                                DialogInterface.OnClickListener listener = scanController.createRetryListener();
                                String name = scanController.getRadioName();
                                dialog.showTextTwoButtonDialog(
                                        dialog.getText(R.string.ble_pairing_error_label_unable_find_vehicle),
                                        dialog.getFormattedText(R.string.ble_pairing_label_vehicle_not_detected_description, new String[] { name }),
                                        dialog.getText(PairingDialogs.retryButtonRes),
                                        dialog.getText(PairingDialogs.cancelButtonRes),
                                        listener,
                                        PairingDialogs.getNoOpListener()
                                );
                            } else {
                                PairingDialogs dialog = scanController.dialogs;
                                DialogInterface.OnClickListener listener = scanController.createRetryListener();
                                String name = scanController.getRadioName();
                                dialog.showTextTwoButtonDialog(
                                        dialog.getText(R.string.ble_pairing_error_label_unable_find_vehicle),
                                        dialog.getFormattedText(R.string.ble_pairing_label_unable_to_connect_error_description, new String[] { name }),
                                        dialog.getText(PairingDialogs.retryButtonRes),
                                        dialog.getText(PairingDialogs.cancelButtonRes),
                                        listener,
                                        PairingDialogs.getNoOpListener()
                                );
                            }
                        } else {
                            PairingDialogs dialog = scanController.dialogs;
                            DialogInterface.OnClickListener listener = scanController.createRetryListener();
                            String name = scanController.getRadioName();
                            dialog.showTextTwoButtonDialog(
                                    dialog.getText(R.string.ble_pairing_label_unable_to_find_any_vehicle),
                                    dialog.getFormattedText(R.string.ble_pairing_label_unable_to_find_vehicle_description, new String[] { name }),
                                    dialog.getText(PairingDialogs.retryButtonRes),
                                    dialog.getText(PairingDialogs.cancelButtonRes),
                                    listener,
                                    PairingDialogs.getNoOpListener()
                            );
                        }
                    }
                };
                // Stored on the controller so cancelScan can remove it before it fires.
                scanController.pairingTimeout = r;
                scanController.handler.postDelayed(scanController.pairingTimeout, 20000L);
            }
        } else {
            // The fallback path runs when nothing matched and the VIN is not recognized, or when
            // the bypass flag is on.
            this.controller.cancelTimeout();
            // Exactly one paired device waits 6000 ms (6 s) and then pairs with it. Here only an
            // rssi of exactly 0 shows the delete dialog, so -60 pairs.
            if (pairedList.size() == 1) {
                final VehicleScanController scanController = this.controller;
                // scanPending stays true while the 6 s timer is posted, so further events do not
                // post it again; stopScan and cancelScan clear it.
                if (!scanController.scanPending) {
                    final BleScanResult lastFound = pairedList.get(0);
                    // An existing scanTimeout is reused, which keeps the device captured when that
                    // Runnable was created.
                    if (scanController.scanTimeout == null) {
                        Runnable r = new Runnable() {
                            @Override
                            public final void run() {

                                VehicleScanController controller = scanController;
                                controller.cancelScan();
                                if (lastFound.rssi == 0) {
                                    controller.dialogs.showDeleteDeviceDialog(controller.getRadioName());
                                } else {
                                    controller.onVehicleFound(lastFound);
                                }
                            }
                        };
                        scanController.scanTimeout = r;
                    }
                    controller.scanPending = true;
                    controller.handler.postDelayed(controller.scanTimeout, 6000L);
                }
            } else if (pairedList.size() > 1) {
                // With several devices, the single-device timer is cleared and the user moves to
                // the cars-in-range screen unless it is already showing; an empty list does
                // nothing here.
                this.controller.stopScan();
                this.dialogs.feedback.dismiss();
                if (!(this.navigator.getCurrentFragment() instanceof CarsInRangeScreen)) {
                    this.navigator.navigateTo("ble/carsinrange");
                }
            }
        }
    }

    public interface PairingView {
        void closeView();

        void showScanProgress();

        void showBusy();

        void showPermissionDenied();

        boolean isScanning();

        void clearDescription();

        void setInfoBlockDescription(String descriptionStr);

        void setInfoBlockHeaderText(int headerRes);

        void setPairingInfoBlockData(QrPassPhraseData data);

        void hideButtons();

        void setButtons(InfoBlockButtonIndexListener listener, int... buttonsRes);

        void setSecondaryButton(int buttonRes);

        void hideSecondaryAction();

        void hideSecondaryButton();

        void setCameraVisible(boolean visibleBoolean);
    }
}
