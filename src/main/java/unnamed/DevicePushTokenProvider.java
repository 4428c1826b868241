/*
 * Supplies this install's push token by asking PushService with the stored context.
 */
package unnamed;

import android.content.Context;

import push.PushService;

/**
 * The push service's token of this install.
 */
public final class DevicePushTokenProvider implements PushTokenProvider {
    private final Context context;

    public DevicePushTokenProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getToken() {
        // Nothing is cached, so each call asks again.
        return PushService.token(context);
    }
}
