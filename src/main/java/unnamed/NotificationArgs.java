package unnamed;

public class NotificationArgs {
}
