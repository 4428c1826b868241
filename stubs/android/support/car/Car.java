// Stands in for the Android car support library's Car, the client of the connected head unit (headunit.HeadUnit, plugged in by whoever plays the car).
package android.support.car;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.auto.sdk.service.CarVendorExtensionManagerLoader;

import headunit.CarScreen;
import headunit.HeadUnit;

public class Car {

    private final Context context;
    private final CarConnectionCallback callback;
    private final Handler handler;
    private HeadUnit headUnit;
    private boolean connected;

    private Car(Context context, CarConnectionCallback callback, Handler handler) {
        this.context = context;
        this.callback = callback;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public static Car createCar(Context context, CarConnectionCallback callback, Handler handler) {
        return new Car(context, callback, handler);
    }

    /** Asks for a connection: made now when a head unit is plugged in, else when one is. */
    public void connect() {
        HeadUnit attached = HeadUnit.attach(this);
        if (attached != null) {
            onHeadUnitConnected();
        }
    }

    public void disconnect() {
        connected = false;
        headUnit = null;
    }

    public boolean isConnected() {
        return connected;
    }

    public Object getCarManager(String serviceName) throws CarNotConnectedException {
        if (!connected) {
            throw new CarNotConnectedException();
        }
        return "vec_loader".equals(serviceName) ? new CarVendorExtensionManagerLoader(headUnit) : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCarManager(Class<T> managerClass) throws CarNotConnectedException {
        if (!connected) {
            throw new CarNotConnectedException();
        }
        return managerClass == CarInfoManager.class ? (T) headUnit.getCarInfoManager() : null;
    }

    /** Called by the head unit this client is attached to once it is plugged in. */
    public void onHeadUnitConnected() {
        handler.post(() -> {
            HeadUnit plugged = HeadUnit.plugged();
            if (plugged != null && !connected) {
                headUnit = plugged;
                connected = true;
                callback.onConnected(this);
                CarScreen.project(context);
            }
        });
    }

    /** Called by the head unit this client is attached to when it is unplugged. */
    public void onHeadUnitDisconnected() {
        handler.post(() -> {
            if (connected) {
                callback.onDisconnected(this);
                CarScreen.dismiss();
            }
        });
    }
}
