// Stands in for the Android Auto SDK's CarActivityService: the service of the phone app that names the screen (CarActivity) the car's head unit shows.
package com.google.android.apps.auto.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class CarActivityService extends Service {

    /** The action under which the app's manifest declares the service. */
    public static final String ACTION_PROJECTION = "com.google.android.gms.car.category.CATEGORY_PROJECTION";

    public abstract Class<? extends CarActivity> getCarActivity();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
