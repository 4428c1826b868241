/*
 * Dagger factory that builds a new ModelVariantsSource on every get, taking one file store,
 * Context and RegionResolver from its providers at that moment. Whether the file store instance is
 * shared depends on how its provider is bound.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelVariantsSourceFactory implements Factory<ModelVariantsSource> {
    private final Provider<ModelVariantsFileStore> fileStoreProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RegionResolver> regionResolver;

    public ModelVariantsSourceFactory(
            Provider<ModelVariantsFileStore> modelVariantsFileStoreProvider,
            Provider<Context> context,
            Provider<RegionResolver> regionResolver) {
        this.fileStoreProvider = modelVariantsFileStoreProvider;
        this.contextProvider = context;
        this.regionResolver = regionResolver;
    }

    @Override
    public final ModelVariantsSource get() {
        return new ModelVariantsSource(fileStoreProvider.get(), contextProvider.get(), regionResolver.get());
    }
}
