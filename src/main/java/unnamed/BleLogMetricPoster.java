package unnamed;

import de.greenrobot.event.EventBus;
import io.realm.Realm;

/**
 * Once the transaction succeeds, posts an event containing a specific smrfId to the event bus and clears the id.
 */
public final class BleLogMetricPoster implements Realm.Transaction.OnSuccess {

    private EventBus eventBus;
    private String smrfId;

    public BleLogMetricPoster(String smrfId, EventBus eventBus) {
        this.smrfId = smrfId;
        this.eventBus = eventBus;
    }

    /**
     * Posts the event, then sets smrfId to ""; any later call posts that value instead of the
     * original id.
     */
    @Override
    public final void onSuccess() {
        getClass().getName();
        new StringBuilder("Posting BleLogMetricEvent for smrfId ").append(this.smrfId);
        eventBus.post(new BleLogMetricEvent(this.smrfId));
        this.smrfId = "";
    }
}
