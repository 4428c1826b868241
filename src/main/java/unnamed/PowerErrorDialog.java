package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that the vehicle reported a power problem, such as a voltage too low to run the
 * command; the content names the problem.
 */
public final class PowerErrorDialog extends BaseNotificationHandler implements DialogProvider {

    public PowerErrorDialog(NotificationContent notificationContent, NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        AlertDialog dialog = DialogBuilder.createPositiveDialog(
                activity,
                activity.getString(R.string.global_dialog_service_error),
                activity.getString(R.string.global_dialog_ok));
        return new DialogHolder(dialog);
    }
}
