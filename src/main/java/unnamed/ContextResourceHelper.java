package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;

import java.util.ArrayList;

/**
 * Sends the accident report by e-mail through whichever app the user picks.
 */
public class ContextResourceHelper {
    public final IntentHelper packageManager;
    private final Context context;

    public ContextResourceHelper(Context context, IntentHelper packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    /**
     * Opens an e-mail with the subject, the body and the files behind the attachment URIs.
     */
    public void sendEmail(String subject, Spanned body, ArrayList<Uri> attachments) {
        Intent intent = intentFor(subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent intentFor(String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return intent;
    }
}
