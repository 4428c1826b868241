package unnamed;

/**
 * Builds a new reader on each get(), taking the DataManager from the provider at that time.
 */
public final class HotspotDataReaderFactory implements gbd<HotspotDataReader> {

    private final ghs<DataManager> provider;

    public HotspotDataReaderFactory(ghs<DataManager> provider) {
        this.provider = provider;
    }

    @Override
    public final HotspotDataReader get() {
        return new HotspotDataReader(provider.get());
    }
}
