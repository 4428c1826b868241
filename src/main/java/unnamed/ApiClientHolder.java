package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Google API client that Play services calls go through.
 */
public class ApiClientHolder {
    public final GoogleApiClient apiClient;

    protected ApiClientHolder(GoogleApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
