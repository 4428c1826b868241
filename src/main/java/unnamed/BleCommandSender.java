package unnamed;

/**
 * Sends the commands and the push data of the BLE link, with the module's configuration, for the
 * vehicle the command handler currently talks to.
 */
public class BleCommandSender {
    private final BleConfigStore configuration;
    private final ConfigHolder2 utilities;
    public String smrfId;
    public String name;
    public VehicleCommandManager commandHandler;

    public BleCommandSender(BleConfigStore configuration, ConfigHolder2 utilities) {
        this.configuration = configuration;
        this.utilities = utilities;
    }
}
