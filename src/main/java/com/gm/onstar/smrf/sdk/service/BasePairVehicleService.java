/*
 * An Android service that refuses binding, since onBind returns null.
 */
package com.gm.onstar.smrf.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BasePairVehicleService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
