package unnamed;

/**
 * Facts about the app and the device it runs on, as reported in metrics.
 */
public interface DeviceInfo {
    String getAppVersion();

    String getOsVersion();

    String getManufacturer();

    String getProduct();

    String getModel();

    String getDeviceId();

    String getCarrierName();

    default String getOperatingSystem() {
        return getOsVersion();
    }

    default String getDeviceMake() {
        return getManufacturer();
    }

    default String getDeviceModel() {
        return getModel();
    }

    default String getDeviceName() {
        return getProduct();
    }

    default String getCarrier() {
        return getCarrierName();
    }
}
