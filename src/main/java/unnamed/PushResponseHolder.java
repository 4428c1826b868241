package unnamed;

import com.gm.gemini.sdk.service.ServiceVisitPushResponseData;

/**
 * pushResponse starts null and nothing in this class sets it; the mapper is shared by all
 * instances.
 */
public final class PushResponseHolder {
    public static final JsonMapper gson = new JsonMapper();
    public final EventBus eventBus;
    public ServiceVisitPushResponseData pushResponse;

    PushResponseHolder(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
