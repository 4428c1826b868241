package unnamed;

import android.app.Application;
import android.support.v4.app.NotificationManagerCompat;

/**
 * What posting a system notification needs: the application, the request whose message it
 * shows, and the notification manager.
 */
public final class NotificationArgs {
    public final Application application;
    public final DialogRequest2 messageStore;
    public final NotificationManagerCompat notificationManager;

    public NotificationArgs(Application application, DialogRequest2 messageStore, NotificationManagerCompat notificationManager) {
        this.application = application;
        this.messageStore = messageStore;
        this.notificationManager = notificationManager;
    }
}
