/*
 * Base API configuration that supplies "/v1" as its version path.
 */
package unnamed;

public final class StepMaintenanceBaseUrl extends BaseApiConfig {
    public StepMaintenanceBaseUrl(ApiClientFactory factory) {
        super(factory);
    }

    @Override
    protected final String getVersionPath() {
        return "/v1";
    }
}
