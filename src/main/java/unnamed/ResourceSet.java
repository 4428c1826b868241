package unnamed;

/**
 * The resources the charging station screen reads its labels from.
 */
public final class ResourceSet {
    public final StringResolver stringProvider;

    public ResourceSet(StringResolver stringProvider) {
        this.stringProvider = stringProvider;
    }
}
