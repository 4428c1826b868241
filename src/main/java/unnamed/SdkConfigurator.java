package unnamed;

/**
 * The service SDK configuration the account terms flow configures its requests with: the SDK
 * config, its loader and the region it is chosen for.
 */
public final class SdkConfigurator {
    final Config sdkConfig;
    final ServiceConfigLoader configLoader;
    final RegionResolver regionResolver;

    public SdkConfigurator(Config sdkConfig, ServiceConfigLoader configLoader, RegionResolver regionResolver) {
        this.sdkConfig = sdkConfig;
        this.configLoader = configLoader;
        this.regionResolver = regionResolver;
    }
}
