package unnamed;

/**
 * Sends the commands and the push data of the BLE link, with the module's configuration.
 */
public class BleCommandSender {
    private final BleConfiguration configuration;
    private final ConfigHolder2 utilities;

    public BleCommandSender(BleConfiguration configuration, ConfigHolder2 utilities) {
        this.configuration = configuration;
        this.utilities = utilities;
    }
}
