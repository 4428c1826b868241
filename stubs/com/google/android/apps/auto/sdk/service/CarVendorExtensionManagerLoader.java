// Stands in for the Android Auto SDK's CarVendorExtensionManagerLoader, which hands out the channels to a car vendor's extension services; no such service exists here.
package com.google.android.apps.auto.sdk.service;

import android.support.car.CarNotConnectedException;

import com.google.android.apps.auto.sdk.service.vec.CarVendorExtensionManager;

public class CarVendorExtensionManagerLoader {

    /** Null: there is no vendor extension service by that name. */
    public CarVendorExtensionManager getManager(String serviceName) throws CarNotConnectedException {
        return null;
    }
}
