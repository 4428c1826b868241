/*
 * Supplies the notification dialog for a failed token refresh. It wraps a single neutral-button
 * alert in a DialogHolder; the content and handler type go unchanged to the base handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class TokenRefreshErrorDialog extends BaseNotificationHandler implements DialogProvider {
    public TokenRefreshErrorDialog(NotificationContent notificationContent,
                                   NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    /**
     * The message is the startCode resource. OK clears the session, then reloads vehicles.
     */
    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // The message comes from the notification content given at construction, and the OK action
        // is built from the app components passed to this call.
        AlertDialog dialog = DialogBuilder.createNeutralDialog(
                activity,
                notificationContent.startCode,
                new DialogButton(
                        activity.getString(R.string.global_dialog_ok),
                        new ClearAndRefreshAction(component)
                ).toDialogButton()
        );
        return new DialogHolder(dialog);
    }
}
