package unnamed;

import com.squareup.okhttp.OkHttpClient;

import de.greenrobot.event.EventBus;

/**
 * The owner manual plugin's ManualConfig, as its component builds it.
 */
public final class OmnibusHelper extends ManualConfig {

    public OmnibusHelper(PreferenceStore settings, InverseCondition fileStore, RegionResolver downloadManager, EventBus vehicleInfo,
            VariantDataSource resolver, OkHttpClient locale, Config clock) {
        super(settings, fileStore, downloadManager, vehicleInfo, resolver, locale, clock);
    }
}
