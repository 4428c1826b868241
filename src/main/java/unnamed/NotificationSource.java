package unnamed;

import android.content.Context;

/**
 * Content that can be shown as a system notification.
 */
public interface NotificationSource {
    NotificationProvider buildNotification(Context context, DialogRequest2 dialogRequest);
}
