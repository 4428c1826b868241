package unnamed;

public class NotificationProviderHandler {
}
