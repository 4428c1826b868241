package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Takes a photo with the device's camera app. The result comes back to the fragment's
 * onActivityResult with request code 1.
 */
public final class PhotoCapture {
    static final int REQUEST_CODE = 1;

    private PhotoCapture() {
    }

    /**
     * Starts the camera app writing to a new file in the app's pictures folder and returns that
     * file's URI as text; null when no camera app is installed.
     */
    public static String takePhoto(Fragment fragment) {
        Context context = fragment.getContext();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        fragment.startActivityForResult(intent, REQUEST_CODE);
        return uri.toString();
    }
}
