/*
 * Builds a one-button dialog from the startCode string resource whose OK button runs EventAction,
 * posting a LogoffEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class EventDialog extends BaseNotificationHandler implements DialogProvider {
    public EventDialog(NotificationContent notificationContent, NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // EventAction keeps component and calls getEventBus inside perform, so the bus is looked
        // up at click time, not when the dialog is built.
        AlertDialog dialog = DialogBuilder.createNeutralDialog(
                activity,
                notificationContent.startCode,
                new DialogButton(
                        activity.getString(R.string.global_dialog_ok),
                        new EventAction(component)
                ).toDialogButton()
        );
        return new DialogHolder(dialog);
    }
}
