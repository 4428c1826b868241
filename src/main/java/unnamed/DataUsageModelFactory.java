package unnamed;

/**
 * Each get() builds a new model, which reads the allocation immediately.
 */
public final class DataUsageModelFactory implements gbd<DataUsageModel> {

    private final ghs<DataManager> provider;

    public DataUsageModelFactory(ghs<DataManager> provider) {
        this.provider = provider;
    }

    @Override
    public final DataUsageModel get() {
        return new DataUsageModel(this.provider.get());
    }

}
