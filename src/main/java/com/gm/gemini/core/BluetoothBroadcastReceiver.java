package com.gm.gemini.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for Bluetooth adapter and bond state broadcasts. registered tracks whether it is
 * currently registered, so it is registered and unregistered only once.
 */
public class BluetoothBroadcastReceiver extends BroadcastReceiver {

    public boolean registered;

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * Nothing in the app acts on these broadcasts yet; receiving one changes nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
