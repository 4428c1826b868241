/*
 * Dagger factory that creates a new DataUsageModel from the provided data manager on every get, so
 * each model reads the allocation at the moment it is built.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataUsageModelFactory implements Factory<DataUsageModel> {

    private final Provider<DataManager> provider;

    public DataUsageModelFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    @Override
    public final DataUsageModel get() {
        return new DataUsageModel(this.provider.get());
    }

}
