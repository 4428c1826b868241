package unnamed;

import com.gm.gemini.model.SmartDriverIdePushResponseData;

/**
 * Posted when a push message about the vehicle arrives; carries its data.
 */
public class PushMessageEvent {
    public final SmartDriverIdePushResponseData payload;

    public PushMessageEvent(SmartDriverIdePushResponseData payload) {
        this.payload = payload;
    }
}
