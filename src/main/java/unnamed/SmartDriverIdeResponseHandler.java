/*
 * Deserializes a JSON string into the pushResponse field using one Gson instance shared by all
 * handlers. When parsing throws, the exception is swallowed and pushResponse keeps its previous
 * value.
 */
package unnamed;

import com.gm.gemini.model.SmartDriverIdePushResponseData;
import de.greenrobot.event.EventBus;
import com.google.gson.Gson;

public class SmartDriverIdeResponseHandler {
    private static final String TAG = "bmq";
    private static final Gson gson = new Gson();
    public final EventBus eventBus;
    public SmartDriverIdePushResponseData pushResponse;

    SmartDriverIdeResponseHandler(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void parseResponse(String str) {
        try {
            // Gson returns null for null input, which clears the field.
            pushResponse = gson.fromJson(str, SmartDriverIdePushResponseData.class);
        } catch (Exception e) {
        }
    }
}
