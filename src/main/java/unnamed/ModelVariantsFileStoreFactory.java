/*
 * Dagger factory that builds a new ModelVariantsFileStore from the provided Context on every get,
 * with no caching.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelVariantsFileStoreFactory implements Factory<ModelVariantsFileStore> {
    private final Provider<Context> contextProvider;

    public ModelVariantsFileStoreFactory(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public final ModelVariantsFileStore get() {
        return new ModelVariantsFileStore(contextProvider.get());
    }
}
