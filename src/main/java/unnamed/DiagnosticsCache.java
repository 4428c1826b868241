package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;

import java.util.HashMap;
import java.util.Map;

/**
 * Formatted diagnostics values of the current vehicle, keyed by VIN and element key, valid for
 * one unit set.
 */
public final class DiagnosticsCache {
    private final AccountManager accountManager;
    public final Map<CacheKey, CachedElement> elements = new HashMap<>();
    public String unitSetCode = "";
    public boolean cacheReady;
    public boolean loaded;
    public boolean enabled;

    public DiagnosticsCache(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public final CacheKey keyFor(DiagnosticsElementKey key) {
        Vehicle vehicle = accountManager.getCurrentVehicle();
        return new CacheKey(vehicle != null ? vehicle.getVinProtected() : null, key);
    }

    /**
     * Drops the cached values.
     */
    public final void invalidate() {
        elements.clear();
    }

    /**
     * Drops the cached values and waits again for the data to become readable.
     */
    public final void clear() {
        elements.clear();
        cacheReady = false;
    }

    /**
     * Lets the values be read from the data source.
     */
    public final void load() {
        cacheReady = true;
        loaded = true;
    }

    public static final class CacheKey {
        public final String vin;
        public final DiagnosticsElementKey key;

        public CacheKey(String vin, DiagnosticsElementKey key) {
            this.vin = vin;
            this.key = key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey that = (CacheKey) other;
            return (vin == null ? that.vin == null : vin.equals(that.vin)) && key == that.key;
        }

        @Override
        public int hashCode() {
            return 31 * (vin == null ? 0 : vin.hashCode()) + (key == null ? 0 : key.hashCode());
        }
    }
}
