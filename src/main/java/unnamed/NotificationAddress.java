package unnamed;

public class NotificationAddress {
}
