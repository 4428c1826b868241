// Stand-in for Firebase Cloud Messaging, a host: it hands each install of the app a device token and delivers the data messages that a server sends to a token to the app holding it, as the push service does, by the broadcast com.google.android.c2dm.intent.RECEIVE with the message's data as extras.
package push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PushService {
    public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private static final Map<String, Context> devices = new ConcurrentHashMap<>();

    private PushService() {
    }

    /** The token of this install, made on the first call and kept; it replaces the token of an earlier install of the app. */
    public static synchronized String token(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        Context device = context.getApplicationContext();
        devices.values().removeIf(held -> held.getPackageName().equals(device.getPackageName()) && held != device);
        devices.put(token, device);
        return token;
    }

    /** Sends the data to the install that holds the token; false when none does. */
    public static boolean send(String token, Map<String, String> data) {
        Context device = devices.get(token);
        if (device == null) {
            return false;
        }
        Intent message = new Intent(RECEIVE).setPackage(device.getPackageName());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            message.putExtra(entry.getKey(), entry.getValue());
        }
        device.sendBroadcast(message);
        return true;
    }
}
