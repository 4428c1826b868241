package com.gm.plugin.parking.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppComponent;
import unnamed.ApplicationComponent;
import unnamed.ParkingModule;
import unnamed.ParkingTimerNotificationHandler;
import unnamed.R;
import unnamed.TimerModel;

/**
 * After the device restarts, brings back a parking timer that was running; when the timer's alarm
 * goes off, reminds of the meter with the parking timer notification. timerModel is set by
 * BootReceiverInjector, from a parking graph over the application built here when unset.
 */
public class BootReceiver extends BroadcastReceiver {
    public static final String ACTION_TIMER_EXPIRED = "com.gm.plugin.parking.TIMER_EXPIRED";
    public TimerModel timerModel;

    @Override
    public void onReceive(Context context, Intent intent) {
        ApplicationComponent.Builder builder = ApplicationComponent.builder();
        builder.component = (AppComponent) context.getApplicationContext();
        builder.module = new ParkingModule();
        ApplicationComponent component = new ApplicationComponent(builder, (byte) 0);
        if (timerModel == null) {
            component.inject(this);
        }
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            timerModel.initialize();
        } else if (ACTION_TIMER_EXPIRED.equals(intent.getAction()) && timerModel.onTimerExpired()) {
            component.getGeminiNotificationManager().show(
                    new ParkingTimerNotificationHandler(context.getString(R.string.parking_timer_expired), true), true);
        }
    }
}
