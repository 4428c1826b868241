package unnamed;

/**
 * The service SDK configuration the account terms flow configures its requests with: the SDK
 * config, its loader and the region it is chosen for.
 */
public final class ServiceSdkConfigHelper {
    final Config sdkConfig;
    final ApiClientFactory configLoader;
    final RegionResolver regionResolver;

    public ServiceSdkConfigHelper(Config sdkConfig, ApiClientFactory configLoader, RegionResolver regionResolver) {
        this.sdkConfig = sdkConfig;
        this.configLoader = configLoader;
        this.regionResolver = regionResolver;
    }
}
