// Stand-in for Play services' activity recognition on the device: it keeps the pending intent that the app asks detections to be delivered to, and reports each call done at once. What the device detects is delivered through that intent with an ActivityRecognitionResult.
package playservices;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognitionApi;
import com.google.android.gms.location.ActivityTransitionRequest;

public final class DeviceActivityRecognition implements ActivityRecognitionApi {
    private PendingIntent updates;

    /** The intent detections go to; null when no updates are asked for. */
    public synchronized PendingIntent updates() {
        return updates;
    }

    @Override
    public synchronized PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis, PendingIntent callbackIntent) {
        updates = callbackIntent;
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public synchronized PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        if (callbackIntent.equals(updates)) {
            updates = null;
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> zza(GoogleApiClient client, ActivityTransitionRequest request, PendingIntent callbackIntent) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> zza(GoogleApiClient client, PendingIntent callbackIntent) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
