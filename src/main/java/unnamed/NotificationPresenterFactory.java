package unnamed;

public class NotificationPresenterFactory {
}
