package unnamed;

import android.support.v4.app.NotificationManagerCompat;

/**
 * The app's notification manager, as the energy assistant component hands it out.
 */
public final class NotificationManagerWrapper {
    private final NotificationManagerCompat notificationManager;

    public NotificationManagerWrapper(NotificationManagerCompat notificationManager) {
        this.notificationManager = notificationManager;
    }
}
