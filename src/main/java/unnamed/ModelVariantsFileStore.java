/*
 * Stores the model variants JSON as the private file model_variants.json in the app's files
 * directory. Readers should call exists first, because opening a missing file surfaces as an
 * IllegalStateException. Each open call returns a new stream, which the caller must close.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Persistent storage for model_variants.json data file
 */
public final class ModelVariantsFileStore implements VariantDataSource {

    private final Context context;

    public ModelVariantsFileStore(Context context) {
        this.context = context;
    }

    @Override
    public InputStream openInputStream() {
        try {
            return context.openFileInput("model_variants.json");
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Cannot open file for reading model variants", e);

        }
    }

    /**
     * Note: Create or overwrite file
     */
    @Override
    public OutputStream openOutputStream() {
        try {
            // MODE_PRIVATE truncates an existing file, so every write replaces the whole content.
            return context.openFileOutput("model_variants.json", Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Cannot open file for writing model variants", e);
        }
    }

    @Override
    public boolean exists() {
        File filesDir = context.getFilesDir();
        return new File(filesDir, "model_variants.json").exists();
    }

}
