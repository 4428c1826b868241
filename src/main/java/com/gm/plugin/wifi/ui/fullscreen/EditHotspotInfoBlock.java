/*
 * Edits the hotspot name, the passphrase and an on/off switch, with a header, a spinner and a save
 * button. The injected EditHotspotPresenter sets all of these through the view methods here and
 * reads them back through the getters. The constructor injects, builds the children and wires the
 * switch and save listeners, and only then attaches itself to the presenter, so the presenter
 * never sees a half-built view. Text setters come in pairs, one for a string resource and one for
 * a plain string.
 */
package com.gm.plugin.wifi.ui.fullscreen;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import unnamed.DialogBuilder;
import unnamed.DiscardDialogListener;
import unnamed.EditHotspotPresenter;
import unnamed.R;
import unnamed.SaveClickListener4;
import unnamed.StatusToggleListener;
import unnamed.WifiDashboardPlugin;

/**
 * Edits the hotspot name, passphrase and on/off status; EditHotspotPresenter drives it.
 */
public class EditHotspotInfoBlock extends InfoBlock implements EditHotspotPresenter.EditHotspotView {
    public EditHotspotPresenter presenter;
    private final InfoBlockTwoLineHeader header;
    private final ProgressBar spinner;
    private final EditText ssidField;
    private final EditText passphraseField;
    private final Switch statusSwitch;
    private final TextView statusLabel;
    private final Button saveButton;

    public EditHotspotInfoBlock(Context context) {
        this(context, null);
    }

    public EditHotspotInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Injection runs first because presenter is used at the end of the constructor.
        WifiDashboardPlugin.getComponent().inject(this);

        this.header = new InfoBlockTwoLineHeader(context, null);
        this.spinner = new ProgressBar(context);
        // Hidden until showSpinner; hideProgress and showSaveConfirmation hide it again.
        this.spinner.setVisibility(View.GONE);
        this.ssidField = new EditText(context);
        this.ssidField.setSingleLine(true);
        this.passphraseField = new EditText(context);
        this.passphraseField.setSingleLine(true);
        // The password variation masks the passphrase as it is typed.
        this.passphraseField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.statusSwitch = new Switch(context);
        this.statusLabel = new TextView(context);
        this.saveButton = new Button(context);
        this.saveButton.setText(R.string.global_button_save);

        addView(this.header);
        addView(this.spinner);
        addView(this.ssidField);
        addView(this.passphraseField);
        addView(this.statusLabel);
        addView(this.statusSwitch);
        addView(this.saveButton);

        // Both listeners are set before attachView, so they are in place before the presenter
        // starts setting values.
        this.statusSwitch.setOnCheckedChangeListener(new StatusToggleListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener4(this));
        this.presenter.attachView(this);
    }

    public EditHotspotPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void hideProgress() {
        this.spinner.setVisibility(View.GONE);
    }

    /**
     * The saved values show once the presenter refreshes the fields after this.
     */
    @Override
    public void showSaveConfirmation() {
        // Only the spinner is hidden here; no message is shown.
        hideProgress();
    }

    @Override
    public void showDiscardConfirmation() {
        // The discard and leave confirmations open the same dialog with the same kind of listener.
        DialogBuilder.showLeaveConfirmDialog(getContext(), new DiscardDialogListener(this));
    }

    @Override
    public void showLeaveConfirmation() {
        DialogBuilder.showLeaveConfirmDialog(getContext(), new DiscardDialogListener(this));
    }

    @Override
    public void showSpinner() {
        this.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorDialog() {
        // A new dialog is built and shown on each call, with the service error text and an OK
        // button.
        DialogBuilder.createPositiveDialog(getContext(), getContext().getString(R.string.global_dialog_service_error), getContext().getString(R.string.global_dialog_ok)).show();
    }

    @Override
    public String getPassphrase() {
        // The getters return each field's current text, including edits not yet saved.
        return this.passphraseField.getText().toString();
    }

    @Override
    public String getSsid() {
        return this.ssidField.getText().toString();
    }

    @Override
    public boolean getStatusToggleBool() {
        return this.statusSwitch.isChecked();
    }

    @Override
    public void setHeaderDynamicText(int textRes) {
        this.header.setHeaderBottomTextRes(textRes);
    }

    @Override
    public void setInfoBlockColorAttr(int colorAttr) {
        this.header.setIconBackgroundColorAttr(colorAttr);
    }

    @Override
    public void setInfoBlockColorRes(int colorRes) {
        this.header.setIconBackgroundColorRes(colorRes);
    }

    @Override
    public void setPassphrase(int textRes) {
        this.passphraseField.setText(textRes);
    }

    @Override
    public void setPassphrase(String passphrase) {
        this.passphraseField.setText(passphrase);
    }

    @Override
    public void setPassphraseFieldIsEnabled(boolean enabled) {
        this.passphraseField.setEnabled(enabled);
    }

    @Override
    public void setSaveButtonIsEnabled(boolean enabled) {
        this.saveButton.setEnabled(enabled);
    }

    @Override
    public void setSsid(int textRes) {
        this.ssidField.setText(textRes);
    }

    @Override
    public void setSsid(String ssid) {
        this.ssidField.setText(ssid);
    }

    @Override
    public void setSsidFieldIsEnabled(boolean enabled) {
        this.ssidField.setEnabled(enabled);
    }

    @Override
    public void setStatusLabel(int textRes) {
        this.statusLabel.setText(textRes);
    }

    @Override
    public void setStatusSwitchIsEnabled(boolean enabled) {
        this.statusSwitch.setEnabled(enabled);
    }

    @Override
    public void setStatusToggle(boolean checked) {
        // The checked-change listener set in the constructor also fires when this call changes the
        // state, not only on taps.
        this.statusSwitch.setChecked(checked);
    }

    /**
     * A direct Wi-Fi name is its prefix, e.g. "DIRECT-a1-", and up to 14 more characters.
     */
    @Override
    public void setUpDirectWiFiSsid(String prefix) {
        // The limit is the prefix length plus 14, so a 10-character prefix allows 24 characters.
        // setFilters replaces the field's filters, so this method and setUpWiFiSsid each drop the
        // limit the other set.
        this.ssidField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(prefix.length() + 14)});
    }

    @Override
    public void setUpWiFiSsid(int maxLength) {
        // A plain name is capped at maxLength alone, replacing any direct Wi-Fi limit set before.
        this.ssidField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }
}
