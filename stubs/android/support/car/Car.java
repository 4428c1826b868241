// Stands in for the Android car support library's Car, the client of the connected head unit; no car ever connects here.
package android.support.car;

import android.content.Context;
import android.os.Handler;

public class Car {

    private final Context context;
    private final CarConnectionCallback callback;
    private final Handler handler;
    private boolean connected;

    private Car(Context context, CarConnectionCallback callback, Handler handler) {
        this.context = context;
        this.callback = callback;
        this.handler = handler;
    }

    public static Car createCar(Context context, CarConnectionCallback callback, Handler handler) {
        return new Car(context, callback, handler);
    }

    /** Asks for a connection; without a head unit it never comes, so no callback is made. */
    public void connect() {
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Object getCarManager(String serviceName) throws CarNotConnectedException {
        if (!connected) {
            throw new CarNotConnectedException();
        }
        return null;
    }

    public <T> T getCarManager(Class<T> managerClass) throws CarNotConnectedException {
        if (!connected) {
            throw new CarNotConnectedException();
        }
        return null;
    }
}
