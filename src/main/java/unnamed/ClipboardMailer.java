package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a mail intent to the mail app. Without an app that can send it, the mail's text is copied
 * to the clipboard instead, under the mail's subject.
 */
public class ClipboardMailer {
    private final Context context;
    private final ClipboardHelper clipboardHelper;

    public ClipboardMailer(Context context, ClipboardHelper clipboardHelper) {
        this.context = context;
        this.clipboardHelper = clipboardHelper;
    }

    public void send(Intent intent) {
        if (clipboardHelper.canHandleIntent(intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            clipboardHelper.copyTextToClipboard(subject != null ? subject : "", text);
        }
    }
}
