package unnamed;

import com.squareup.okhttp.OkHttpClient;

import de.greenrobot.event.EventBus;

/**
 * What a ModelVariantManager is built from besides its vehicle: the stored settings, the
 * unauthenticated-user check, the region, the event bus, the model variant source, the HTTP client
 * and the SDK configuration.
 */
public class ManualConfig {
    public final PreferenceStore settings;
    public final InverseCondition fileStore;
    public final RegionResolver downloadManager;
    public final EventBus vehicleInfo;
    public final VariantDataSource resolver;
    public final OkHttpClient locale;
    public final Config clock;

    public ManualConfig(PreferenceStore settings, InverseCondition fileStore, RegionResolver downloadManager, EventBus vehicleInfo,
            VariantDataSource resolver, OkHttpClient locale, Config clock) {
        this.settings = settings;
        this.fileStore = fileStore;
        this.downloadManager = downloadManager;
        this.vehicleInfo = vehicleInfo;
        this.resolver = resolver;
        this.locale = locale;
        this.clock = clock;
    }
}
