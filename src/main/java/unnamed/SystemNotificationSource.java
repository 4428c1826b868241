package unnamed;

import android.content.Context;

/**
 * Content that is shown as a system notification while the app is in the background.
 */
public interface SystemNotificationSource {
    NotificationProvider createNotification(Context context, DialogRequest2 dialogRequest);
}
