/*
 * Presents a parking-timer message either as an in-app dialog or as a system notification, both
 * using the same title. The handler reports DIALOG as its foreground type and builds a dialog with
 * an OK button. createNotification returns a factory that reads the title and alert flag from the
 * enclosing handler, and the icon and link scheme from the request.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public final class ParkingTimerNotificationHandler extends NotificationContentHolder implements DialogProvider, ForegroundNotificationHandler {
    /**
     * Derived from a fixed string's hash, so every parking-timer notification posts under the same
     * ID and replaces the previous one instead of stacking.
     */
    private static final int NOTIFICATION_ID = "com.gm.plugin.parking.timer".hashCode();
    private final boolean notifyAlert;
    private final String title;

    public ParkingTimerNotificationHandler(String title, boolean notifyAlert) {
        super(null);
        this.title = title;
        this.notifyAlert = notifyAlert;
    }

    @Override
    public final NotificationHandlerType getForegroundNotificationHandlerType() {
        return NotificationHandlerType.DIALOG;
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents appComponent) {
        return new DialogHolder(DialogBuilder.createPositiveDialog(activity, this.title, activity.getString(R.string.global_dialog_ok)));
    }

    @Override
    public final NotificationProvider createNotification(Context context, DialogRequest2 dialogRequest2) {
        return new ParkingTimerNotificationFactory(context, dialogRequest2);
    }

    /**
     * An inner class, so each factory reads title and notifyAlert from the handler that created
     * it.
     */
    final class ParkingTimerNotificationFactory implements NotificationProvider {
        private final Context context;
        private final DialogRequest2 request;

        public ParkingTimerNotificationFactory(Context context, DialogRequest2 dialogRequest2) {
            this.context = context;
            this.request = dialogRequest2;
        }

        @Override
        public final int getNotificationId() {
            return ParkingTimerNotificationHandler.NOTIFICATION_ID;
        }

        @Override
        public final Notification getNotification() {
            // The request's startCode is used as the small-icon resource, and the title fills both
            // the content title and the text. On Android 8 and later, the
            // "DefaultNotificationChannel" channel must already exist for the notification to
            // appear.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "DefaultNotificationChannel").setContentTitle(ParkingTimerNotificationHandler.this.title).setContentText(ParkingTimerNotificationHandler.this.title).setSmallIcon(this.request.startCode);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.request.text + "://parking/show"));
            // The request code reuses the notification ID.
            builder.setContentIntent(PendingIntent.getActivity(this.context, ParkingTimerNotificationHandler.NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            // Tapping the notification removes it.
            builder = builder.setAutoCancel(true);
            if (ParkingTimerNotificationHandler.this.notifyAlert) {
                // Use all default alerts and the notification light
                builder.setDefaults(-1);
            }
            return builder.build();
        }
    }
}
