/*
 * Serves model variants data, preferring the file written through ModelVariantsFileStore and
 * otherwise reading a raw resource bundled with the app; the NA region has its own bundled
 * resource. Writes always go to the file store, so after the first write, reads switch from the
 * bundled data to the stored file.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.Region;

import java.io.InputStream;
import java.io.OutputStream;

public final class ModelVariantsSource implements VariantDataSource {
    private final ModelVariantsFileStore fileStore;
    private final Context context;
    private final RegionResolver regionResolver;

    public ModelVariantsSource(ModelVariantsFileStore fileStore, Context context, RegionResolver regionResolver) {
        this.fileStore = fileStore;
        this.context = context;
        this.regionResolver = regionResolver;
    }

    @Override
    public InputStream openInputStream() {
        if (fileStore.exists()) {
            return fileStore.openInputStream();
        } else {
            // retrieve data bundled with the application.
            int resourceId = regionResolver.isRegion(Region.NA) ?
                    R.raw.owner_manual_model_variants_na : R.raw.owner_manual_model_variants;
            return context.getResources().openRawResource(resourceId);
        }
    }

    @Override
    public OutputStream openOutputStream() {
        return fileStore.openOutputStream();
    }

    /**
     * Always true, because reads can fall back to the bundled resource even when no file has been
     * written.
     */
    @Override
    public boolean exists() {
        return true;
    }
}
