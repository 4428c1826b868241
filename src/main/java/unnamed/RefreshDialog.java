/*
 * Builds a one-button dialog whose message formats the endCode resource with text, and whose OK
 * button runs RefreshAction to resume the pending request.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class RefreshDialog extends BaseNotificationHandler implements DialogProvider {
    public RefreshDialog(NotificationContent notificationContent, NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // Unlike ClearSessionDialog and EventDialog, the message is read from endCode rather than
        // startCode and is formatted here.
        AlertDialog dialog = DialogBuilder.createNeutralDialog(
                activity,
                activity.getString(notificationContent.endCode, notificationContent.text),
                new DialogButton(
                        activity.getString(R.string.global_dialog_ok),
                        new RefreshAction(component)
                ).toDialogButton()
        );
        return new DialogHolder(dialog);
    }
}
