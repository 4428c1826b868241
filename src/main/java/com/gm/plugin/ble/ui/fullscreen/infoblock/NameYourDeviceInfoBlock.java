package com.gm.plugin.ble.ui.fullscreen.infoblock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ComponentInjector;
import unnamed.DeviceNamePresenter;
import unnamed.InfoBlockButtonIndexListener;
import unnamed.KeyPassInfoBlock;

/**
 * Info block of the pairing step where the user names the phone for the vehicle. The presenter
 * drives it through the DeviceNameView callbacks.
 */
public class NameYourDeviceInfoBlock extends KeyPassInfoBlock implements DeviceNamePresenter.DeviceNameView {

    public DeviceNamePresenter presenter;

    /**
     * Needs the key pass plugin's onCreated to have run, so that its component exists.
     */
    public NameYourDeviceInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        ComponentInjector.getComponent().inject(this);
        presenter.view = this;
    }

    @Override
    public void showConnecting() {
        setInfoBlockDescription(DeviceNamePresenter.waitMessageRes);
        editText.setVisibility(View.GONE);
        buttons.disableAllButtons();
    }

    @Override
    public void showSaving() {
        editText.setEnabled(false);
        buttons.disableAllButtons();
    }

    @Override
    public void hideSaving() {
        editText.setEnabled(true);
        buttons.enableAllButtons();
    }

    @Override
    public void showSuccess() {
        hideSaving();
        dismissInfoBlock();
    }

    /**
     * Leaves the name for the user to correct and moves the focus back to it.
     */
    @Override
    public void showDeviceNameError() {
        hideSaving();
        editText.setVisibility(View.VISIBLE);
        editText.getEditText().requestFocus();
    }

    @Override
    public void dismissInfoBlock() {
        setVisibility(View.GONE);
    }

    @Override
    public void setButtons(InfoBlockButtonIndexListener listener, boolean disabled, int... ids) {
        setButtons(listener, ids);
        if (disabled) {
            buttons.disableAllButtons();
        } else {
            buttons.enableAllButtons();
        }
    }

    @Override
    public void setDeviceName(String deviceName) {
        editText.setVisibility(View.VISIBLE);
        editText.getEditText().setText(deviceName);
    }
}
