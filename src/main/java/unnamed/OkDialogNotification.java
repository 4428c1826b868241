/*
 * Serves one notification content two ways: as a system notification built by NotificationFactory,
 * and as a single-button OK dialog whose message formats the startCode resource with the content's
 * text.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class OkDialogNotification extends BaseNotificationHandler implements DialogProvider, NotificationSource {
    public OkDialogNotification(NotificationContent notificationContent, NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final NotificationProvider buildNotification(Context context, DialogRequest2 dialogRequest) {
        return NotificationFactory.create(notificationContent, context, dialogRequest);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // getString treats startCode as a format resource and inserts text as its first argument;
        // no click listener is passed for the OK button.
        AlertDialog dialog = DialogBuilder.createPositiveDialog(
                activity,
                activity.getString(notificationContent.startCode, notificationContent.text),
                activity.getString(R.string.global_dialog_ok)
        );
        return new DialogHolder(dialog);
    }
}
