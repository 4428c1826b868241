/*
 * Notification handler that supplies its dialog itself: a neutral alert whose message is the
 * notification's startCode resource, wrapped in a DialogHolder for the caller to show.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class FailureDialog extends BaseNotificationHandler implements DialogProvider {
    public FailureDialog(NotificationContent notificationContent,
              NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    /**
     * The message is the startCode resource, with a single OK button that only closes the dialog.
     */
    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // The activity supplies both the dialog's context and the text of the OK label.
        AlertDialog dialog = DialogBuilder.createNeutralDialog(
                activity,
                notificationContent.startCode,
                new DialogOption(activity.getString(R.string.global_dialog_ok), DialogBuilder.noOpListener)
        );
        return new DialogHolder(dialog);
    }
}
