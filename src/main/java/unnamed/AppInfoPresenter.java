/*
 * Decides which info block buttons the app info screen offers and routes a click on any of them.
 * Each button is identified by a string resource id from the label constants; the fragment reads
 * the presenter's condition fields to pick labels, addInfoBlock hands each one to the view with
 * this presenter as the click listener, and infoBlockButtonClicked maps the id back to a route or,
 * for Bluetooth pairing, to a dialog or the pairing screen.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class AppInfoPresenter implements InfoBlockButtonIndexListener {
    /**
     * Resource ids double as button identities, so each label must stay distinct for the click
     * dispatch to reach the right branch.
     */
    static final int commandHistoryLabel = R.string.app_info_label_command_history;
    static final int unitsLabel = R.string.app_info_label_units;
    static final int termsLabel = R.string.app_info_label_terms;
    static final int acknowledgementsLabel = R.string.app_info_label_acknowledgements;
    static final int bluetoothPairingLabel = R.string.app_info_label_bluetooth_pairing;
    static final int regionalInfoLabel = R.string.app_info_label_regional_info;
    static final int fingerprintLabel = R.string.fingerprint_auth_info_block_title;
    static final int communicationLabel = R.string.communication_label_header;
    static final int aysSettingsLabel = R.string.ays_label_button_ays_settings;
    static final int allLegalTermsLabel = R.string.all_legal_terms_view;
    /**
     * The fields below are package-visible so the fragment can evaluate visibility conditions
     * directly.
     */
    final Navigator navigator;
    final BoltEvCondition boltEvCondition;
    final VehicleCommandSupport vehicleCommandSupport;
    final PreferenceSupport preferenceSupport;
    final FingerprintAuthHelper fingerprintAuthHelper;
    final CouponsOrHotelsCondition couponsCondition;
    final AppSettings appSettings;
    /**
     * Set by the fragment before any addInfoBlock call; a null view makes addInfoBlock throw.
     */
    View view;
    private final BluetoothPairingHelper bluetoothPairing;
    private final EventBus eventBus;

    public AppInfoPresenter(Navigator navigator2, BoltEvCondition boltEvCondition2, BluetoothPairingHelper bluetoothPairingHelper, EventBus eventBus2, VehicleCommandSupport vehicleCommandSupport2,
                            PreferenceSupport preferenceSupport2, FingerprintAuthHelper fingerprintAuthHelper2, CouponsOrHotelsCondition couponsOrHotelsCondition, AppSettings appSettings2) {
        this.navigator = navigator2;
        this.boltEvCondition = boltEvCondition2;
        this.bluetoothPairing = bluetoothPairingHelper;
        this.eventBus = eventBus2;
        this.vehicleCommandSupport = vehicleCommandSupport2;
        this.preferenceSupport = preferenceSupport2;
        this.fingerprintAuthHelper = fingerprintAuthHelper2;
        this.couponsCondition = couponsOrHotelsCondition;
        this.appSettings = appSettings2;
    }

    /**
     * Always passes this presenter as the listener, so every button's clicks come back to
     * infoBlockButtonClicked.
     */
    final void addInfoBlock(int i) {
        this.view.addInfoBlockButton(this, i);
    }

    @Override
    public final void infoBlockButtonClicked(int i) {
        // Ids are tested in turn and the first match wins; an id matching no label does nothing.
        if (commandHistoryLabel == i) {
            this.navigator.navigate("appinfo/showHistory");
        } else if (unitsLabel == i) {
            this.navigator.navigate("appinfo/showUnitSelection");
        } else if (termsLabel == i) {
            this.navigator.navigate("appinfo/showTermsConditions");
        } else if (allLegalTermsLabel == i) {
            this.navigator.navigate("appinfo/showAllLegalTerms");
        } else if (bluetoothPairingLabel == i) {
            final BluetoothPairingHelper bluetoothPairingHelper = this.bluetoothPairing;
            // With the adapter off, a titled dialog offers OK, which does nothing, and a settings
            // button whose listener opens the platform settings app.
            if (!bluetoothPairingHelper.bluetoothAdapter.isEnabled()) {
                Listener settingsListener = new Listener() {
                    @Override
                    public final void onNewStatusAccepted() {
                        bluetoothPairingHelper.navigator.navigateToAndroidSettingsApp();
                    }
                };
                DialogBuilder.createTitledDialog(bluetoothPairingHelper.getString(R.string.ble_pairing_label_enable_bluetooth_description), bluetoothPairingHelper.getString(R.string.ble_pairing_label_enable_bluetooth), new DeleteLocationDialogBuilder(bluetoothPairingHelper.context, new DialogOption(bluetoothPairingHelper.getString(R.string.global_label_button_ok), DialogBuilder.noOpListener), new DialogOption(bluetoothPairingHelper.getString(R.string.ble_pairing_label_settings_button), settingsListener))).show();
            } else if (bluetoothPairingHelper.bluetoothAdapter.isSupported()) {
                bluetoothPairingHelper.navigator.navigate("ble/show");
            } else {
                DialogBuilder.showNeutralDialog(bluetoothPairingHelper.context, bluetoothPairingHelper.getString(R.string.ble_pairing_label_ble_device_required), bluetoothPairingHelper.getString(R.string.ble_pairing_label_ble_not_detected), new DialogOption(bluetoothPairingHelper.getString(R.string.global_dialog_ok), DialogBuilder.noOpListener));
            }
        } else if (acknowledgementsLabel == i) {
            this.navigator.navigate("appinfo/showAcknowledgements");
        } else if (regionalInfoLabel == i) {
            this.navigator.navigate("appinfo/showRegionalInfo");
        } else if (communicationLabel == i) {
            this.navigator.navigate("appinfo/showCommunicationPreferences");
        } else if (fingerprintLabel == i) {
            this.navigator.navigate("appinfo/showFingerPrintAuthentication");
        } else if (aysSettingsLabel == i) {
            // This route is not among the app info routes the plugin registers.
            this.navigator.navigate("atyourservice/showSettings");
        }
    }

    public interface View {
        void addInfoBlockButton(InfoBlockButtonIndexListener infoBlockButtonIndexListener, int i);
    }
}
