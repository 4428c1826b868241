package com.gm.energyassistant.datamodels;

import com.google.gson.Gson;

/**
 * The vehicle link state as told to the JS: whether Bluetooth and the head-unit (VIP) link are
 * connected.
 */
public class JsonConnectionState {
    private boolean bluetoothConnected;
    private boolean vipConnected;

    public void setBluetoothConnected(boolean bluetoothConnected) {
        this.bluetoothConnected = bluetoothConnected;
    }

    public void setVipConnected(boolean vipConnected) {
        this.vipConnected = vipConnected;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
