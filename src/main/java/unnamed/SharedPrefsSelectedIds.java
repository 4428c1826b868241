/*
 * Keeps selected ids in SharedPreferences and serves as both the ordering store and an id source,
 * so one load answers both roles. Values are serialized by SelectedIdsSerializer under the key
 * from getPreferenceKey. When nothing is stored, defaultIds is returned.
 */
package unnamed;

import android.content.SharedPreferences;

import com.gm.gemini.model.Vehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class SharedPrefsSelectedIds implements SelectedIdsSource, SelectedIdsStore {
    private final DemoMode demoMode;
    private final SharedPreferences preferences;
    private final SelectedIdsSerializer serializer;
    private final String[] defaultIds;
    private final Provider<Optional<Vehicle>> currentVehicle;

    public SharedPrefsSelectedIds(DemoMode demoMode, SharedPreferences sharedPreferences, SelectedIdsSerializer selectedIdsSerializer, String[] defaultIds, Provider<Optional<Vehicle>> currentVehicle) {
        this.demoMode = demoMode;
        this.preferences = sharedPreferences;
        this.serializer = selectedIdsSerializer;
        this.defaultIds = defaultIds;
        this.currentVehicle = currentVehicle;
    }

    @Override
    public final String[] load() {
        // The bare state-name value is the fallback for the vehicle key: with state name "S" and
        // VIN "V1", a missing "SV1" falls back to "S", and with neither present the defaults are
        // returned.
        String sharedValue = this.preferences.getString(this.demoMode.getStateName(), null);
        String storedValue = this.preferences.getString(getPreferenceKey(), sharedValue);
        if (storedValue == null) {
            return this.defaultIds;
        }
        try {
            return this.serializer.deserialize(storedValue);
        } catch (SelectedIdsSerializer.ParseException ignored) {
            return this.defaultIds;
        }
    }

    @Override
    public final void save(String[] ids) {
        android.content.SharedPreferences.Editor edit = this.preferences.edit();
        // Writes only the current key, so the shared fallback value stays as it was.
        edit.putString(getPreferenceKey(), this.serializer.serialize(ids));
        edit.apply();
    }

    @Override
    public final void clear() {
        android.content.SharedPreferences.Editor edit = this.preferences.edit();
        // Putting null removes a key, so clear drops both the shared fallback and the current
        // value; apply writes asynchronously.
        edit.putString(this.demoMode.getStateName(), null);
        edit.putString(getPreferenceKey(), null);
        edit.apply();
    }

    // The key is scoped to the current vehicle's VIN when a vehicle is present
    private String getPreferenceKey() {
        if (this.currentVehicle.get().isPresent()) {
            return this.demoMode.getStateName() + this.currentVehicle.get().get().getVin();
        }
        return this.demoMode.getStateName();
    }
}
