package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the accident location snapshot as a JPEG file in the app's pictures directory, so it can
 * be attached to the report e-mail.
 */
public final class ReportLocationHelper {
    private static final int JPEG_QUALITY = 90;

    private final Context context;
    private final IntentHelper intentHelper;

    public ReportLocationHelper(Context context, IntentHelper intentHelper) {
        this.context = context;
        this.intentHelper = intentHelper;
    }

    /**
     * Writes the bitmap to "name.jpg", replacing a file of that name. Returns the file, or null
     * when it could not be written.
     */
    public final File save(Bitmap bitmap, String name) {
        File directory = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = this.context.getFilesDir();
        }
        File file = new File(directory, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
