package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Builds the e-mail intents of the legal documents: one with a text, or one with a bundled asset
 * attached.
 */
public final class MailIntentBuilder {
    private final Context context;

    public MailIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * The asset at attachmentPath is copied to the cache directory under fileName and attached
     * through the app's legal file provider.
     */
    public Intent buildWithAttachment(String subject, String attachmentPath, String fileName) {
        File directory = new File(context.getCacheDir(), "legal");
        directory.mkdirs();
        File attachment = new File(directory, fileName);
        new AssetCopier(context).copyAsset(attachmentPath, attachment);
        String authority = String.format("%s.legal.FileProvider", context.getPackageName());
        Uri uri = FileProvider.getUriForFile(context, authority, attachment);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
