/*
 * Base Android service for vehicle commands; onBind returns null, so clients reach it only by
 * starting it with an intent.
 */
package com.gm.onstar.smrf.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseCommandVehicleService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The constant names serve as intent action strings, since CommandVehicleService resolves them
     * with valueOf, so renaming one changes what senders must put in the action.
     */
    public enum CommandType2
    {
        ALERT,
        CANCEL_ALERT,
        LOCK,
        UNLOCK,
        UNKNOWN,
        SAVE_DEVICE_NAME,
        UN_PAIR,
        RESET_BLUETOOTH,
        COMMAND_SERVICE,
        REMOTE_START,
        CANCEL_REMOTE_START,
        STOP_COMMAND_SERVICE,
        WELCOME_MODE,
        AUTHENTICATION,
        CHANGE_CHARGE_MODE,
        CHARGE_NOW,
        STOP_FAST_CHARGE,
        CHANGE_CHARGE_LIMIT,
        CHANGE_PRIORITY_CHARGE,
        CHANGE_DEPARTURE_SCHEDULE;
    }
}
