/*
 * Picks one of three dialogs: a score-refresh dialog for qualifying periodic commands, a dialog
 * with the createOnstarButton button when priority is positive, or a plain OK dialog otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.gm.gemini.model.VehicleCommandGroups;

import java.util.Arrays;

public final class PeriodicCommandDialog extends BaseNotificationHandler implements DialogProvider {
    PeriodicCommandDialog(NotificationContent notificationContent, NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // Formats endCode with text; the first and last branches use it, except that a text of 132
        // swaps it for the analytics string.
        final String dialogText = activity.getString(
                notificationContent.endCode,
                notificationContent.text
        );
        final String okText = activity.getString(R.string.global_dialog_ok);
        // True only when a request exists, its type is non-null and listed among the periodic
        // commands, and text is exactly 131 or 132; otherwise the later branches decide.
        boolean dismiss = notificationContent.request != null &&
                notificationContent.request.getRequestType() != null
                && Arrays.asList(VehicleCommandGroups.getSmartDriverPeriodicCommands())
                .contains(notificationContent.request.getRequestType())
                && ("131".equals(notificationContent.text) || "132".equals(notificationContent.text));
        AlertDialog dialog;

        if (dismiss) {
            String text = "132".equals(notificationContent.text) ? component.getAnalytics()
                    .getFormattedMakeString(notificationContent.endCode) : dialogText;
            dialog = DialogBuilder.createPositiveDialog(
                    activity,
                    text,
                    okText,
                    new ActionDialogClickListener(new EventDispatcher(component.getEventBus()))
            );
        } else if (notificationContent.priority > 0) {
            // priority is read as a string resource id, and its text fills the startCode format.
            String postfixText = activity.getString(notificationContent.priority);
            String message = activity.getString(notificationContent.startCode, postfixText);
            dialog = DialogBuilder.createNeutralDialog(
                    activity,
                    message,
                    ButtonFactory.createOnstarButton(activity, component).toDialogButton()
            );
        } else {
            // Fallback for priority zero or below: an OK dialog with no click listener.
            dialog = DialogBuilder.createPositiveDialog(activity, dialogText, okText);
        }

        return new DialogHolder(dialog);
    }
}
