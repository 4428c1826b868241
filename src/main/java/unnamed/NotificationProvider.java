/*
 * Supplies a Notification together with the integer id to show it under.
 */
package unnamed;

import android.app.Notification;

public interface NotificationProvider {
   Notification getNotification();

   int getNotificationId();
}
