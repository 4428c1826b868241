package unnamed;

public interface NotificationProviderFactory {
}
