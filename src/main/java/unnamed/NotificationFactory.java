package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

/**
 * Builds the system notification of a notification content: the message is the content's
 * startCode resource filled with its text, the small icon is the request's startCode and a tap
 * opens the app through the request's scheme (its text).
 */
public final class NotificationFactory {

    private NotificationFactory() {
    }

    public static NotificationProvider create(final NotificationContent notificationContent, final Context context, final DialogRequest2 dialogRequest) {
        return new NotificationProvider() {
            @Override
            public Notification getNotification() {
                String message = context.getString(notificationContent.startCode, notificationContent.text);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DefaultNotificationChannel")
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setSmallIcon(dialogRequest.startCode)
                        .setAutoCancel(true);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(dialogRequest.text + "://"));
                builder.setContentIntent(PendingIntent.getActivity(context, getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
                return builder.build();
            }

            @Override
            public int getNotificationId() {
                return notificationContent.startCode;
            }
        };
    }
}
