package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityRecognitionApi;

import playservices.DeviceActivityRecognition;

/**
 * Process-wide requester of activity recognition updates. Play services' activity recognition is
 * a part of the device that this host lacks: DeviceActivityRecognition stands in for it and needs
 * no connected API client, so none is held.
 */
public final class ActivityRecognitionHelper extends ActivityUpdateRequester {
    public static final ActivityRecognitionApi activityApi = new DeviceActivityRecognition();

    private static final long DETECTION_INTERVAL_MILLIS = 10000L;

    private static ActivityRecognitionHelper instance;

    private ActivityRecognitionHelper() {
        super(null);
    }

    public static synchronized ActivityRecognitionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityRecognitionHelper();
        }
        return instance;
    }

    @Override
    public void requestActivityUpdates(PendingIntent pendingIntent) {
        activityApi.requestActivityUpdates(apiClient, DETECTION_INTERVAL_MILLIS, pendingIntent);
    }
}
