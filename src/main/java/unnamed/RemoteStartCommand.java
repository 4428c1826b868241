package unnamed;

public class RemoteStartCommand {
}
