package unnamed;

import android.content.DialogInterface;

/**
 * Forgets a shown notification when its dialog is dismissed, so the same content can be shown
 * again.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final NotificationContentSet shownContents;
    private final NotificationContentHolder content;

    DialogDismissListener(NotificationContentSet shownContents, NotificationContentHolder content) {
        this.shownContents = shownContents;
        this.content = content;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        shownContents.notificationContents.remove(content.notificationContent);
    }
}
