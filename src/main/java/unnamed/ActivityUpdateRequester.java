package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Asks Play services to deliver the user's detected activity to a pending intent.
 */
public abstract class ActivityUpdateRequester extends ApiClientHolder {

    protected ActivityUpdateRequester(GoogleApiClient apiClient) {
        super(apiClient);
    }

    public abstract void requestActivityUpdates(PendingIntent pendingIntent);
}
