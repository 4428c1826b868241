// Stands in for the Android Auto SDK's CarVendorExtensionManager, the channel to a car vendor's extension service.
package com.google.android.apps.auto.sdk.service.vec;

import android.support.car.CarNotConnectedException;

import java.io.IOException;

public class CarVendorExtensionManager {

    public interface CarVendorExtensionListener {
        void onData(CarVendorExtensionManager manager, byte[] data);
    }

    private final byte[] serviceData;
    private CarVendorExtensionListener listener;
    private boolean released;

    public CarVendorExtensionManager(byte[] serviceData) {
        this.serviceData = serviceData != null ? serviceData : new byte[0];
    }

    public byte[] getServiceData() throws CarNotConnectedException {
        return serviceData;
    }

    public void registerListener(CarVendorExtensionListener listener) throws CarNotConnectedException {
        this.listener = listener;
    }

    public void unregisterListener() {
        this.listener = null;
    }

    /** Hands the data to the service's side; a released manager refuses. */
    public void sendData(byte[] data) throws IOException, CarNotConnectedException {
        if (released) {
            throw new CarNotConnectedException();
        }
        onSent(data);
    }

    public void release() {
        released = true;
        listener = null;
    }

    /** The service's side of the channel: what the app sent. Nothing listens here by default. */
    protected void onSent(byte[] data) throws IOException {
    }

    /** The service's side of the channel: passes data to the registered listener, if any. */
    protected void deliver(byte[] data) {
        CarVendorExtensionListener current = listener;
        if (current != null) {
            current.onData(this, data);
        }
    }
}
