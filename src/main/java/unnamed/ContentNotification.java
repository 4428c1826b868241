/*
 * Notification source that hands its stored NotificationContent, with the caller's Context and
 * DialogRequest2, to NotificationFactory.create and returns the provider that call produces.
 */
package unnamed;

import android.content.Context;

public final class ContentNotification extends NotificationContentHolder implements NotificationSource {
    public ContentNotification(NotificationContent notificationContent) {
        super(notificationContent);
    }

    @Override
    public final NotificationProvider buildNotification(Context context, DialogRequest2 dialogRequest) {
        return NotificationFactory.create(notificationContent, context, dialogRequest);
    }
}
