package unnamed;

public class StoredNetworkErrorEvent {
}
