package unnamed;

public class NotificationManagerCompatFactory {
}
