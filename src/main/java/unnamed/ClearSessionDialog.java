/*
 * Builds a single-button dialog whose message is the string resource in
 * notificationContent.startCode. Its OK button runs ClearAndRefreshAction, so pressing it clears
 * the session and then reloads vehicles.
 */
package unnamed;

import android.app.Activity;

public final class ClearSessionDialog extends BaseNotificationHandler implements DialogProvider {
    public ClearSessionDialog(NotificationContent notificationContent,
                              NotificationHandlerType notificationHandlerType) {
        super(notificationContent, notificationHandlerType);
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // The button goes through toDialogButton, so its listener runs the action but does not
        // call dismiss itself.
        return new DialogHolder(
                DialogBuilder.createNeutralDialog(
                        activity,
                        notificationContent.startCode,
                        new DialogButton(
                                activity.getString(R.string.global_dialog_ok),
                                new ClearAndRefreshAction(component)
                        ).toDialogButton()
                )
        );
    }
}
