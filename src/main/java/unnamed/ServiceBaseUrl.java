package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Base URL of the GM/OnStar web services. The system property gemini.api.base_url wins, then the
 * same key in the default shared preferences, then a service on this machine.
 */
public final class ServiceBaseUrl {
    public static final String KEY = "gemini.api.base_url";
    public static final String DEFAULT = "http://127.0.0.1:8765/";

    private ServiceBaseUrl() {
    }

    public static String get() {
        String url = System.getProperty(KEY);
        return isEmpty(url) ? DEFAULT : url;
    }

    public static String get(Context context) {
        return get(context != null ? PreferenceManager.getDefaultSharedPreferences(context) : null);
    }

    public static String get(SharedPreferences defaultPreferences) {
        String url = System.getProperty(KEY);
        if (isEmpty(url) && defaultPreferences != null) {
            url = defaultPreferences.getString(KEY, null);
        }
        return isEmpty(url) ? DEFAULT : url;
    }

    private static boolean isEmpty(String url) {
        return url == null || url.trim().isEmpty();
    }
}
