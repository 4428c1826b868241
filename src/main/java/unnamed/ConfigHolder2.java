package unnamed;

/**
 * Process-wide holder of the BLE utilities' shared state.
 */
public final class ConfigHolder2 {
    private static ConfigHolder2 instance;

    private ConfigHolder2() {
    }

    public static synchronized ConfigHolder2 getInstance() {
        if (instance == null) {
            instance = new ConfigHolder2();
        }
        return instance;
    }
}
