/*
 * Builds a one-button dialog from the startCode string resource, using the session button that
 * ButtonFactory.createSessionButton returns.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class DismissableDialog extends BaseNotificationHandler implements DialogProvider {
    DismissableDialog(NotificationContent notificationContent,
                      NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        DialogButton button = ButtonFactory.createSessionButton(activity, component);
        // Only the label is reused: the listener is replaced with DismissOnClickListener, so a
        // click runs the action and then dismisses explicitly, instead of the non-dismissing
        // listener toDialogButton would attach.
        DialogOption dialogOption = new DialogOption(button.label, new DismissOnClickListener(button));
        AlertDialog dialog = DialogBuilder.createNeutralDialog(
                activity,
                notificationContent.startCode,
                dialogOption
        );
        return new DialogHolder(dialog);
    }
}
