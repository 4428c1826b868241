package unnamed;

import android.content.Context;

/**
 * Content that can be shown as a system notification; it is one while the app is in the
 * background.
 */
public interface NotificationSource extends SystemNotificationSource {
    NotificationProvider buildNotification(Context context, DialogRequest2 dialogRequest);

    @Override
    default NotificationProvider createNotification(Context context, DialogRequest2 dialogRequest) {
        return buildNotification(context, dialogRequest);
    }
}
