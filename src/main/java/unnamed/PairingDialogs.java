/*
 * Shows pairing feedback for one Context: short messages on a NavBar feedback bar, plus neutral
 * and two-button titled dialogs built through DialogBuilder, with text read from string resources.
 * Every dialog path except showDeleteDeviceDialog dismisses the feedback bar first, so any message
 * on the bar is cleared before the dialog appears. The shared button label ids are public
 * constants so that callers can build matching dialogs.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class PairingDialogs {
    public static final int okButtonRes = R.string.global_dialog_ok;
    public static final int cancelButtonRes = R.string.global_button_cancel;
    public static final int retryButtonRes = R.string.global_label_button_retry;
    public final Context context;
    public final NavBar feedback;

    public PairingDialogs(Context context, NavBar feedback) {
        this.context = context;
        this.feedback = feedback;
    }

    public final void showToast(int message) {
        // The bar is dismissed before the new message is shown, so only the new message is
        // displayed.
        this.feedback.dismiss();
        this.feedback.show(this.context.getString(message));
    }

    public final void showDeleteDeviceDialog(String name) {
        // The device name fills the first format argument of the resource string.
        String message = getFormattedText(R.string.ble_pairing_label_delete_device_from_radio, new String[]{ name });
        String title = getText(R.string.ble_pairing_label_connections_full);
        String buttonText = getText(okButtonRes);
        DialogBuilder.showNeutralDialog(this.context, message, title, buttonText);
    }

    public final void showUnableToConnectDialog(DialogInterface.OnClickListener listener, String name) {
        String message = getFormattedText(R.string.ble_pairing_label_unable_to_connect_error_description, new String[]{ name });
        String title = getText(R.string.ble_pairing_label_unable_to_connect_error);
        // Retry runs the caller's listener; cancel uses DialogBuilder's no-op listener, so it only
        // closes the dialog.
        this.showTextTwoButtonDialog(title, message, getText(retryButtonRes), getText(cancelButtonRes), listener, DialogBuilder.noOpListener);
    }

    public final void showQrErrorDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        this.showResourceTwoButtonDialog(R.string.ble_pairing_label_qr_code_error, R.string.ble_pairing_label_qr_error_description, retryButtonRes,
                cancelButtonRes, positiveListener, negativeListener);
    }

    public final void showTextDialog(String title, String message, String positive, DialogInterface.OnClickListener listener) {
        this.feedback.dismiss();
        // The single button carries the given label and listener.
        DialogOption menuItem = new DialogOption(positive, listener);
        DialogBuilder.showNeutralDialog(this.context, message, title, menuItem);
    }

    public final void showResourceTwoButtonDialog(int title, int message, int positive, int negative, DialogInterface.OnClickListener positiveListener,
                                            DialogInterface.OnClickListener negativeListener) {
        this.feedback.dismiss();

        DialogOption positiveOption = new DialogOption(getText(positive), positiveListener);
        DialogOption negativeOption = new DialogOption(getText(negative), negativeListener);
        // The builder takes the negative option before the positive one, and createTitledDialog
        // takes the message before the title; keep this argument order when changing either call.
        DialogBuilder.createTitledDialog(message, title, new DeleteLocationDialogBuilder(this.context, negativeOption, positiveOption)).show();
    }

    public final void showTextTwoButtonDialog(String title, String message, String positive, String negative, DialogInterface.OnClickListener positiveListener,
                                              DialogInterface.OnClickListener negativeListener) {
        this.feedback.dismiss();

        DialogOption positiveOption = new DialogOption(positive, positiveListener);
        DialogOption negativeOption = new DialogOption(negative, negativeListener);
        // Same construction as the resource version, but with text the caller has already
        // resolved.
        DialogBuilder.createTitledDialog(message, title, new DeleteLocationDialogBuilder(this.context, negativeOption, positiveOption)).show();
    }

    public final String getText(int message) {
        return this.context.getString(message);
    }

    public final String getFormattedText(int message, String... args) {
        // The cast passes the strings as the format arguments themselves, so an array holding
        // "Radio" fills the resource's first placeholder with "Radio".
        return this.context.getString(message, (Object[]) args);
    }

    /**
     * Exposes DialogBuilder's shared no-op listener for use as a cancel action.
     */
    public static DialogInterface.OnClickListener getNoOpListener() {
        return DialogBuilder.noOpListener;
    }
}
