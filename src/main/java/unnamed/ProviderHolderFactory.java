package unnamed;

/**
 * Builds a new holder on each get(), wrapping the provider's current value.
 */
public final class ProviderHolderFactory implements gbd<ProviderHolder> {

    private final ghs<ServiceDependency> provider;

    public ProviderHolderFactory(ghs<ServiceDependency> provider) {
        this.provider = provider;
    }

    @Override
    public final ProviderHolder get() {
        return new ProviderHolder(provider.get());
    }

}
