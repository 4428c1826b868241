// Stands in for the Android Auto SDK's CarConnectionCallback, told when the head unit connection comes and goes.
package android.support.car;

public abstract class CarConnectionCallback {

    public abstract void onConnected(Car car);

    public abstract void onDisconnected(Car car);
}
