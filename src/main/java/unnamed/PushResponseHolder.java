/*
 * Holds the EventBus it was built with and a mutable slot for the latest service visit push
 * response.
 */
package unnamed;

import com.gm.gemini.sdk.service.ServiceVisitPushResponseData;
import de.greenrobot.event.EventBus;
import com.google.gson.Gson;

public final class PushResponseHolder {
    public static final Gson gson = new Gson();
    public final EventBus eventBus;
    public ServiceVisitPushResponseData pushResponse;

    PushResponseHolder(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
