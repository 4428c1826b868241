/*
 * Five-minute countdown (300000 ms, with one-second ticks that do nothing) whose finish calls
 * stopMonitoring on the service it was built with.
 */
package com.gm.sentinel.service;

import android.os.CountDownTimer;

final class VehicleTimer extends CountDownTimer {

    final SentinelForegroundService service;

    VehicleTimer(SentinelForegroundService service) {
        super(300000, 1000);
        this.service = service;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        service.stopMonitoring();
    }
}
