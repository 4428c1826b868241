/*
 * Builds a one-button dialog from the startCode string resource whose only button is the one
 * createOnstarButton returns.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class SingleButtonDialog extends BaseNotificationHandler implements DialogProvider {
    public SingleButtonDialog(NotificationContent notificationContent,
                              NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // The factory's button goes through toDialogButton, so unlike DismissableDialog its
        // listener does not call dismiss itself.
        AlertDialog dialog = DialogBuilder.createNeutralDialog(activity,
                notificationContent.startCode,
                ButtonFactory.createOnstarButton(activity, component).toDialogButton());
        return new DialogHolder(dialog);
    }
}
