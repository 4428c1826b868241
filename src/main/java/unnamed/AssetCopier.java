/*
 * Copies a named asset from the app's assets into a file in 1 KB chunks. Failures are swallowed
 * and the caller gets no signal. A failure while writing deletes the partly written destination,
 * while a failure to open the asset leaves the destination untouched.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetCopier {

    final Context context;

    public AssetCopier(final Context context) {
        this.context = context;
    }

    final void copyAsset(final String assetName, final File destination) {

        try {
            final InputStream in = this.context.getResources().getAssets().open(assetName);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(destination);
                // Each pass reads up to 1024 bytes and writes only the count returned, so the last
                // short chunk is written at its real length.
                final byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (final IOException ioe) {
                getClass().getName();
                ioe.getMessage();
                // Removes the partial file so a half-copied asset is not left behind.
                destination.delete();
            } finally {
                // The output is closed here, before the input stream is closed below.
                closeQuietly(out);
            }
            in.close();
        } catch (final IOException ioe) {
            getClass().getName();
            ioe.getMessage();
        }
    }

    /**
     * Closes output stream and ignores errors
     *
     * @param closeable the stream to close, may be null
     */
    private static void closeQuietly(final FileOutputStream closeable) {
        // Null occurs when the FileOutputStream constructor threw before out was assigned.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                // ignored
            }
        }
    }
}
