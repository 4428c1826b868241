/*
 * Builds the PIN-failure alert as one neutral dialog. It passes the notification content's
 * startCode and a single OK option to DialogBuilder.createNeutralDialog, and that option's
 * listener is DialogBuilder.noOpListener. It wraps the result in a DialogHolder.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells that signing in with the PIN failed; its only button closes it.
 */
public final class PinErrorDialog extends BaseNotificationHandler implements DialogProvider {
    public PinErrorDialog(NotificationContent notificationContent,
                          NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // The activity is used both as the dialog's context and to resolve the OK label.
        AlertDialog dialog = DialogBuilder.createNeutralDialog(
                activity,
                notificationContent.startCode,
                new DialogOption(activity.getString(R.string.global_dialog_ok), DialogBuilder.noOpListener)
        );
        return new DialogHolder(dialog);
    }
}
