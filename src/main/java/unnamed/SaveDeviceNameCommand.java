package unnamed;

public class SaveDeviceNameCommand {
}
