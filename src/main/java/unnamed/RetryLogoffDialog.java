/*
 * Builds a two-button dialog for a logoff network error from the startCode resource: the first
 * button depends on state.onstarEnabled, the second retries.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class RetryLogoffDialog extends BaseNotificationHandler implements DialogProvider {
    /**
     * Supplies both the flag that picks the first button and the handler whose retry backs the
     * second.
     */
    private LogoffNetworkError state;

    RetryLogoffDialog(
            NotificationContent notificationContent,
            NotificationHandlerType notificationHandlerType,
            LogoffNetworkError state
    ) {
        super(notificationContent, notificationHandlerType);
        this.state = state;
    }

    @Override
    public final DialogHolder provideDialog(Activity activity, AppComponents component) {
        // With onstarEnabled true, the first button comes from createOnstarButton; otherwise it is
        // a logoff button posting LogoffEvent. The method reference reads state.handler when the
        // dialog is built, not when retry is clicked.
        AlertDialog dialog = DialogBuilder.createDialogFromButtons(
                notificationContent.startCode,
                new DeleteLocationDialogBuilder(
                        activity,
                        state.onstarEnabled ?
                                ButtonFactory.createOnstarButton(activity, component).toDialogButton()
                                : new DialogButton(
                                activity.getString(R.string.global_label_logoff),
                                new LogoffAction(component)
                        ).toDialogButton(),
                        new DialogButton(
                                activity.getString(R.string.global_label_button_retry),
                                state.handler::retry
                        ).toDialogButton()
                )
        );
        return new DialogHolder(dialog);
    }
}
