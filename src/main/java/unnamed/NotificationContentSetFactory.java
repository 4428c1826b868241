/*
 * Singleton ValueFactory whose get returns a new, empty NotificationContentSet on every call, so
 * callers never share a set.
 */
package unnamed;

public final class NotificationContentSetFactory implements ValueFactory<NotificationContentSet> {
    private static final NotificationContentSetFactory INSTANCE = new NotificationContentSetFactory();

    public static NotificationContentSetFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final NotificationContentSet get() {
        return new NotificationContentSet();
    }
}
