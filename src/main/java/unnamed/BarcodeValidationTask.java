/*
 * Handles one scanned barcode by stopping the pairing info block's scanner and then, if the code's
 * raw value is non-empty, showing a validating message and sending that value as the QR key
 * response through the presenter's scan controller.
 */
package unnamed;

import com.gm.plugin.ble.ui.fullscreen.infoblock.PairingInfoBlock;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeValidationTask implements Runnable {
    private final PairingInfoBlock infoBlock;
    private final Barcode barcode;

    public BarcodeValidationTask(PairingInfoBlock infoBlock, Barcode barcode) {
        this.infoBlock = infoBlock;
        this.barcode = barcode;
    }

    @Override
    public final void run() {
        PairingInfoBlock infoBlock = this.infoBlock;
        Barcode qrCode = this.barcode;
        // Scanning stops before the value is checked, so an empty code still ends the scan but
        // sends nothing.
        infoBlock.stopScanning();
        PairingPresenter presenter = infoBlock.presenter;
        String qrValue = qrCode.rawValue;
        if (!StringUtils.isEmpty(qrValue)) {
            presenter.dialogs.showToast(R.string.ble_pairing_label_validating_qr_overlay);
            VehicleScanController scanController = presenter.controller;
            scanController.commandSender.sendQrKeyResponse(qrValue);
        }
    }
}
