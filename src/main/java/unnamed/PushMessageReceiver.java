package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gm.gemini.sdk.service.ServiceVisitPushResponseData;

import de.greenrobot.event.EventBus;

/**
 * Receives the push service's messages: the "type" extra tells a service visit's status change
 * ("serviceVisit") from an insurance-discount offer, and the "data" extra holds the message's JSON.
 */
public final class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus eventBus = ((DebugApplication) context.getApplicationContext()).getEventBus();
        String data = intent.getStringExtra("data");
        if ("serviceVisit".equals(intent.getStringExtra("type"))) {
            PushResponseHolder holder = new PushResponseHolder(eventBus);
            holder.pushResponse = PushResponseHolder.gson.fromJson(data, ServiceVisitPushResponseData.class);
            holder.eventBus.post(new ServiceVisitPushResult(holder.pushResponse));
        } else {
            SmartDriverIdeResponseHandler handler = new SmartDriverIdeResponseHandler(eventBus);
            handler.parseResponse(data);
            if (handler.pushResponse != null) {
                handler.eventBus.post(new PushMessageEvent(handler.pushResponse));
            }
        }
    }
}
