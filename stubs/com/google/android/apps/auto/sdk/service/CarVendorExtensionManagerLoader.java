// Stands in for the Android Auto SDK's CarVendorExtensionManagerLoader, which hands out the channels to a car vendor's extension services of the connected head unit (headunit.HeadUnit).
package com.google.android.apps.auto.sdk.service;

import android.support.car.CarNotConnectedException;

import com.google.android.apps.auto.sdk.service.vec.CarVendorExtensionManager;

import headunit.HeadUnit;

public class CarVendorExtensionManagerLoader {

    private final HeadUnit headUnit;

    public CarVendorExtensionManagerLoader(HeadUnit headUnit) {
        this.headUnit = headUnit;
    }

    /** Null when the head unit has no vendor extension service by that name. */
    public CarVendorExtensionManager getManager(String serviceName) throws CarNotConnectedException {
        if (headUnit != HeadUnit.plugged()) {
            throw new CarNotConnectedException();
        }
        return headUnit.openChannel(serviceName);
    }
}
