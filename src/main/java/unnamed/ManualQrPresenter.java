/*
 * Handles manual entry of the pairing QR key. Clicks arrive as the clicked button's string
 * resource id: the camera-access button opens a dialog naming the app, and every other id sends
 * the view's text as the QR key response, after a validating message, and then resets the view.
 * The public view field must be assigned before any click or configureButtons call.
 */
package unnamed;

public final class ManualQrPresenter implements InfoBlockButtonIndexListener {
    private final PairingServiceLauncher commandSender;
    public final StringResolver resources;
    private final PairingDialogs dialogs;
    private final IntentHelper appInfo;
    public ManualQrView view;

    public ManualQrPresenter(PairingServiceLauncher commandSender, StringResolver resources,
                             PairingDialogs dialogs, IntentHelper appInfo) {
        this.commandSender = commandSender;
        this.resources = resources;
        this.dialogs = dialogs;
        this.appInfo = appInfo;
    }

    @Override
    public final void infoBlockButtonClicked(int stringId) {
        // Only this one id opens the camera dialog; any other button id takes the submit path
        // below.
        if (stringId == R.string.ble_pairing_label_access_camera) {
            ManualQrView vw = this.view;
            vw.showDialog(this.dialogs, this.appInfo.getAppName());
        } else {
            this.dialogs.showToast(R.string.ble_pairing_label_validating_qr_overlay);
            // The text is sent without any check here, so an empty entry is sent as an empty
            // string.
            commandSender.sendQrKeyResponse(view.getEditTextString());
            // The view is reinitialized only after the response has been sent.
            view.initViews();
        }
    }

    public static boolean isCameraDenied(QrPassPhraseData data) {
        return data == QrPassPhraseData.MANUAL_QR_CODE_CAMERA_DENIED;
    }

    /**
     * Sets the given buttons with this presenter as the listener, so their clicks return to
     * infoBlockButtonClicked, and always hides the camera.
     */
    public final void configureButtons(int... stringsId) {
        view.setButtons(this, stringsId);
        view.setCameraVisible(false);
    }

    public interface ManualQrView {
        void initViews();

        void showDialog(PairingDialogs dialogs, CharSequence name);

        String getEditTextString();

        void setInfoBlockHeaderText(int headerRes);

        void showQrDescription();

        void hideQrDescription();

        void setQrCodeDescVisibility(int visibility_);

        void setInfoBlockDescription(int descriptionRes);

        void setButtons(InfoBlockButtonIndexListener listener, int... buttonRes);

        void setCameraVisible(boolean visibleBoolean);
    }
}
