/*
 * Turns a push payload into a notification provider. The notification shows fixed title and
 * description strings, uses dialogRequest.startCode as its icon, and opens a VIEW intent carrying
 * the payload's VIN.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gm.gemini.model.SmartDriverIdePushResponseData;

final class PushNotificationHandler extends NotificationContentHolder implements NotificationSource {
    /**
     * One constant serves as both the notification id and the PendingIntent request code, so every
     * push from this handler shares the same id.
     */
    private static final int PUSH_RECEIVED_ID = "com.gm.plugin.smart_driver.push_received".hashCode();

    private final SmartDriverIdePushResponseData pushData;

    PushNotificationHandler(SmartDriverIdePushResponseData pushData) {
        // No NotificationContent is passed; this class reads only pushData and the arguments given
        // to buildNotification.
        super(null);
        this.pushData = pushData;
    }

    @Override
    public final NotificationProvider buildNotification(final Context context, final DialogRequest2 dialogRequest) {
        return new NotificationProvider() {
            @Override
            public final int getNotificationId() {
                return PUSH_RECEIVED_ID;
            }

            @Override
            public final Notification getNotification() {
                Notifications.Builder builder = new Notifications.Builder(context, "DefaultNotificationChannel")
                        .setText(getString(R.string.ide_push_push_notification_notification_description))
                        .setTitle(getString(R.string.smart_driver_enrollment_screen_insurance_title))
                        .setIcon(dialogRequest.startCode);
                builder.contentIntent = PendingIntent.getActivity(
                        context,
                        PUSH_RECEIVED_ID,
                        new Intent(Intent.ACTION_VIEW).setData(Uri.parse(dialogRequest.text + "://smart-driver/show")
                                .buildUpon()
                                .appendQueryParameter("vin", pushData.getVin())
                                .build()),
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
                // A new notification is built on each getNotification call, reading the VIN at
                // that time.
                return builder.prepare().build();
            }

            private String getString(int resId) {
                return context.getString(resId);
            }
        };
    }
}
