package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gm.gemini.model.Make;

/**
 * Developer settings of the app: the switches that the developer settings screen stores in
 * "developerPreferences", and the endpoint settings kept in the default shared preferences.
 */
public class AppSettings {

    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final ServiceIdentifier defaultService;
    public ServiceIdentifier serviceEndpoint;
    private final BrandState brandState;

    public AppSettings(final Context context, final ServiceIdentifier defaultService) {
        this.preferences = context.getSharedPreferences("developerPreferences", Context.MODE_PRIVATE);
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.defaultService = defaultService;
        this.serviceEndpoint = defaultService;
        this.brandState = null;
    }

    public AppSettings(final Context context, final BrandState brandState) {
        this.preferences = context.getSharedPreferences("developerPreferences", Context.MODE_PRIVATE);
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.defaultService = brandState.getServiceEndpoint();
        this.serviceEndpoint = this.defaultService;
        this.brandState = brandState;
    }

    public final Make getMake() {
        return this.brandState != null ? this.brandState.getMake() : null;
    }

    /** Server time offset in milliseconds stored for the default service endpoint. */
    public final long getTimeOffset() {
        return this.preferences.getLong(this.defaultService.name() + "TimeOffset", 0L);
    }

    public final boolean isDebugMode() {
        return this.preferences.getBoolean("debugMode", false);
    }
}
