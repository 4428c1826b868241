package unnamed;

/**
 * The service SDK configuration the account terms flow configures its requests with: the SDK
 * config, its loader and the region it is chosen for.
 */
public final class SdkConfigurator {
    final Config sdkConfig;
    final ApiClientFactory configLoader;
    final RegionResolver regionResolver;

    public SdkConfigurator(Config sdkConfig, ApiClientFactory configLoader, RegionResolver regionResolver) {
        this.sdkConfig = sdkConfig;
        this.configLoader = configLoader;
        this.regionResolver = regionResolver;
    }
}
