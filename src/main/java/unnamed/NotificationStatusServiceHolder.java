/*
 * Holds one NotificationStatusService; NotificationStatusManager posts through it and passes the
 * holder to the post callback.
 */
package unnamed;

import com.gm.gemini.service.web.gmoc.notification_status.NotificationStatusService;

final class NotificationStatusServiceHolder {
    final NotificationStatusService service;

    public NotificationStatusServiceHolder(NotificationStatusService notificationStatusService) {
        this.service = notificationStatusService;
    }
}
