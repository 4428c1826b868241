/*
 * Presents a received service visit push in one of two ways. While the app is in front, the
 * handler type is a dialog, and provideDialog builds an OK-only alert with the service visit
 * header and launch text. Otherwise createNotification returns a provider for an auto-cancelling
 * system notification on the default channel with the same texts; tapping it opens the app's
 * launch activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.gm.gemini.sdk.service.ServiceVisitPushResponseData;

/**
 * A received service visit push: a dialog while the app is in front, else a system notification
 * whose tap opens the app.
 */
public final class ServiceVisitNotification extends NotificationContentHolder implements SystemNotificationSource, DialogProvider {
    /**
     * This fixed id serves as both the notification id and the pending intent request code. A
     * later push therefore reuses the same notification slot and intent instead of adding another.
     */
    private static final int SERVICE_VISIT_RECEIVED_ID = "com.gm.gemini.service_visit.push_received".hashCode();

    public final ServiceVisitPushResponseData pushData;

    public ServiceVisitNotification(ServiceVisitPushResponseData pushData) {
        // The holder gets no content; the dialog and notification take their texts from string
        // resources.
        super(null);
        this.pushData = pushData;
    }

    @Override
    public final NotificationHandlerType getForegroundNotificationHandlerType() {
        return NotificationHandlerType.DIALOG;
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents appComponents) {
        AlertDialog dialog = DialogBuilder.createPositiveDialog(activity, activity.getString(R.string.service_visit_alert_app_launch),
                activity.getString(R.string.global_dialog_ok));
        dialog.setTitle(R.string.service_visit_alert_header);
        return new DialogHolder(dialog);
    }

    @Override
    public final NotificationProvider createNotification(final Context context, final DialogRequest2 dialogRequest) {
        return new NotificationProvider() {
            @Override
            public final Notification getNotification() {
                // This is null when the package has no launch activity; the notification is still
                // built, but without a content intent a tap opens nothing.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // The small icon comes from the request's startCode.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DefaultNotificationChannel")
                        .setSmallIcon(dialogRequest.startCode)
                        .setContentTitle(context.getString(R.string.service_visit_alert_header))
                        .setContentText(context.getString(R.string.service_visit_alert_app_launch))
                        .setAutoCancel(true);
                if (launchIntent != null) {
                    // FLAG_UPDATE_CURRENT refreshes any existing intent with the same request
                    // code, and FLAG_IMMUTABLE keeps its contents from being changed by the
                    // receiver.
                    builder.setContentIntent(PendingIntent.getActivity(context, SERVICE_VISIT_RECEIVED_ID, launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
                return builder.build();
            }

            @Override
            public final int getNotificationId() {
                return SERVICE_VISIT_RECEIVED_ID;
            }
        };
    }
}
