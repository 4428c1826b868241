/*
 * Stores the threshold list emitted by the service as JSON under SENTINEL_THRESHOLD_KEY in the
 * owning sync task's preferences.
 */
package unnamed;

import java.util.List;
import rx.functions.Action1;
import com.google.gson.Gson;

final class ThresholdCallback implements Action1 {
    private final SentinelSyncTask owner;

    @Override
    public final void call(Object value) {
        SentinelSyncTask task = this.owner;
        List<Object> thresholds = (List)value;
        // Each emission overwrites the stored JSON with the latest list.
        task.preferences.putString("SENTINEL_THRESHOLD_KEY", (new Gson()).toJson(thresholds));
    }

    ThresholdCallback(SentinelSyncTask owner) {
        this.owner = owner;
    }
}
