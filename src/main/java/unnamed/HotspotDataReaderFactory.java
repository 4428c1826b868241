/*
 * Dagger factory that creates a new HotspotDataReader on every get, wrapping the data manager from
 * its provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HotspotDataReaderFactory implements Factory<HotspotDataReader> {

    private final Provider<DataManager> provider;

    public HotspotDataReaderFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    @Override
    public final HotspotDataReader get() {
        return new HotspotDataReader(provider.get());
    }
}
