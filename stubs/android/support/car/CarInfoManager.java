// Stands in for the Android car support library's CarInfoManager, which reports static facts about the connected car.
package android.support.car;

public abstract class CarInfoManager {

    public abstract String getManufacturer() throws CarNotConnectedException;

    public abstract String getModel() throws CarNotConnectedException;
}
