package unnamed;

import retrofit.RestAdapter;

/**
 * Builds REST services on the service URL of the active client config, under the version path
 * the subclass names. Each request carries the bearer token and the language it was built with.
 */
public abstract class BaseApiConfig {
    private final ApiClientFactory factory;

    public BaseApiConfig(ApiClientFactory factory) {
        this.factory = factory;
    }

    /** For example "/v1". */
    protected abstract String getVersionPath();

    public <T> T createService(String token, String language, Class<T> serviceClass) {
        return new RestAdapter.Builder()
                .setEndpoint(getEndpoint())
                .setRequestInterceptor(new RequestHeadersInterceptor(token, language))
                .build()
                .create(serviceClass);
    }

    /** The active config's service URL with the version path appended, e.g. https://host/api/v1. */
    final String getEndpoint() {
        Brand config = factory.getActiveConfig();
        String serviceUrl = config != null && config.getServiceUrl() != null ? config.getServiceUrl() : "";
        if (serviceUrl.endsWith("/")) {
            serviceUrl = serviceUrl.substring(0, serviceUrl.length() - 1);
        }
        return serviceUrl + getVersionPath();
    }
}
