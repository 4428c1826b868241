package unnamed;

public class OwnershipTimeoutEvent {
}
