package com.gm.plugin.parking.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TimerModel;

/**
 * After the device restarts, brings back a parking timer that was running. timerModel is set by
 * BootReceiverInjector; until then a boot does nothing here.
 */
public class BootReceiver extends BroadcastReceiver {
    public TimerModel timerModel;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && timerModel != null) {
            timerModel.initialize();
        }
    }
}
