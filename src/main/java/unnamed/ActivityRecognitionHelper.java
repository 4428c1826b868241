package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionApi;

/**
 * Process-wide requester of activity recognition updates. Its API client connects when it is
 * created; updates asked for before the connection is up are requested once it is.
 */
public final class ActivityRecognitionHelper extends ActivityUpdateRequester {
    public static final ActivityRecognitionApi activityApi = ActivityRecognition.ActivityRecognitionApi;

    private static final long DETECTION_INTERVAL_MILLIS = 10000L;

    private static ActivityRecognitionHelper instance;

    private ActivityRecognitionHelper(GoogleApiClient apiClient) {
        super(apiClient);
    }

    public static synchronized ActivityRecognitionHelper getInstance(Context context) {
        if (instance == null) {
            GoogleApiClient client = new GoogleApiClient.Builder(context.getApplicationContext())
                    .addApi(ActivityRecognition.API)
                    .build();
            instance = new ActivityRecognitionHelper(client);
            client.connect();
        }
        return instance;
    }

    @Override
    public void requestActivityUpdates(final PendingIntent pendingIntent) {
        if (apiClient.isConnected()) {
            activityApi.requestActivityUpdates(apiClient, DETECTION_INTERVAL_MILLIS, pendingIntent);
            return;
        }
        apiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
                apiClient.unregisterConnectionCallbacks(this);
                activityApi.requestActivityUpdates(apiClient, DETECTION_INTERVAL_MILLIS, pendingIntent);
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        });
        if (!apiClient.isConnecting()) {
            apiClient.connect();
        }
    }
}
