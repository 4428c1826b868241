package unnamed;

/**
 * The SDK settings the terms flow needs together: the owner-center configuration, the loader of
 * the app's SDK configuration and the region the account is in.
 */
public final class SdkConfigGroup {
    final Config ocSdkConfig;
    final ApiClientFactory configLoader;
    final RegionResolver regionResolver;

    public SdkConfigGroup(Config ocSdkConfig, ApiClientFactory configLoader, RegionResolver regionResolver) {
        this.ocSdkConfig = ocSdkConfig;
        this.configLoader = configLoader;
        this.regionResolver = regionResolver;
    }
}
