package com.gm.gemini.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that hears of new push registration tokens; it is started, never bound.
 */
public class MyGMFirebaseInstanceIDService extends Service {
    public static final String TAG = "MyGMFirebaseInstanceIDService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
