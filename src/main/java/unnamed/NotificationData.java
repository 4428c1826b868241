package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * A system notification asked for by the web content: its title and text, and the activity and
 * route a tap opens. Notifications of one type share an id, so a newer one replaces the older.
 */
public final class NotificationData extends NotificationContentHolder implements SystemNotificationSource {
    /** The intent extra that carries the route to open. */
    public static final String EXTRA_ROUTE = "route";

    private final Intent tapIntent;
    private final String title;
    private final String text;
    private final int typeId;
    private final int iconId;

    public NotificationData(Context context, Class<?> activityClass, String title, String text, String route, int typeId, int iconId) {
        super(null);
        this.tapIntent = new Intent(context, activityClass);
        this.tapIntent.putExtra(EXTRA_ROUTE, route);
        this.title = title;
        this.text = text;
        this.typeId = typeId;
        this.iconId = iconId;
    }

    @Override
    public final NotificationProvider createNotification(final Context context, DialogRequest2 dialogRequest) {
        return new NotificationProvider() {
            @Override
            public Notification getNotification() {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DefaultNotificationChannel")
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(iconId)
                        .setContentIntent(PendingIntent.getActivity(context, typeId, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                        .setAutoCancel(true);
                return builder.build();
            }

            @Override
            public int getNotificationId() {
                return typeId;
            }
        };
    }
}
