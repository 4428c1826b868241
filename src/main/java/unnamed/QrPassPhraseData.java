/*
 * Each constant holds seven string resource ids, in the order header, description, first button,
 * second button, secondary button, instruction text and QR instruction text. A pairing screen
 * reads the fields of its current step. Across the constants, secondButtonRes is zero in all of
 * them, and qrInstructionText is set only for MANUAL_QR_CODE_CAMERA_DENIED.
 */
package unnamed;

/**
 * The steps of pairing a phone with the vehicle, each with the string resources its screen shows.
 * A resource id of 0 means the step has no such text or button.
 */
public enum QrPassPhraseData {
    /**
     * Arguments follow the constructor order: header, description, first button, second button,
     * secondary button, instruction, QR instruction.
     */
    NAME_YOUR_DEVICE(R.string.ble_pairing_label_keypass_setup_required, R.string.ble_pairing_label_ble_device_required,
            R.string.ble_pairing_label_continue, 0, 0, 0, 0),
    SCAN_QR_CODE_INSTRUCTION(R.string.ble_pairing_label_access_camera, R.string.ble_pairing_label_camera_requires_permission,
            R.string.ble_pairing_label_start_pairing, 0, R.string.ble_pairing_label_settings_button, 0, 0),
    SCANNING_QR_CODE(R.string.ble_pairing_label_searching_for_vehicle, R.string.ble_pairing_label_pairing_the_vehicle,
            0, 0, 0, 0, 0),
    /**
     * The only step with both instruction texts set; its description and instruction text use the
     * same resource.
     */
    MANUAL_QR_CODE_CAMERA_DENIED(R.string.ble_pairing_label_camera_requires_permission,
            R.string.ble_pairing_label_camera_permission_user_instructions_no_access,
            R.string.ble_pairing_label_button_submit, 0, 0,
            R.string.ble_pairing_label_camera_permission_user_instructions_no_access, R.string.ble_pairing_label_settings_button),
    PAIRED(R.string.ble_pairing_label_welcome_lighting_on, R.string.ble_pairing_label_pairing_the_vehicle,
            R.string.ble_pairing_label_continue, 0, 0, 0, 0),
    /**
     * Compared with PAIRED, this step starts pairing instead of continuing and adds the settings
     * button as its secondary button.
     */
    UNPAIRED(R.string.ble_pairing_label_welcome_lighting_off, R.string.ble_pairing_label_delete_device_from_radio,
            R.string.ble_pairing_label_start_pairing, 0, R.string.ble_pairing_label_settings_button, 0, 0),
    /**
     * No button ids are set here, as in SCANNING_QR_CODE.
     */
    PIN_SHOWN(R.string.ble_pairing_label_pairing_the_vehicle, R.string.ble_pairing_label_pin_shown, 0, 0, 0, 0, 0),
    /**
     * The submit label sits in instructionText here, not in a button field.
     */
    ENTER_PASS_PHRASE(R.string.ble_pairing_label_pairing_the_vehicle, R.string.ble_pairing_label_enter_pass_phrase,
            0, 0, 0, R.string.ble_pairing_label_button_submit, 0);

    public final int headerRes;
    public final int descriptionRes;
    public final int firstButtonRes;
    /**
     * Zero in every constant.
     */
    public final int secondButtonRes;
    public final int secondaryButtonRes;
    public final int instructionText;
    public final int qrInstructionText;

    QrPassPhraseData(int headerRes, int descriptionRes, int firstButtonRes, int secondButtonRes, int secondaryButtonRes,
            int instructionText, int qrInstructionText) {
        this.headerRes = headerRes;
        this.descriptionRes = descriptionRes;
        this.firstButtonRes = firstButtonRes;
        this.secondButtonRes = secondButtonRes;
        this.secondaryButtonRes = secondaryButtonRes;
        this.instructionText = instructionText;
        this.qrInstructionText = qrInstructionText;
    }
}
