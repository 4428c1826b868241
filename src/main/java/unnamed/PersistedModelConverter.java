package unnamed;

import com.activeandroid.query.Select;
import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.Vehicle;

/**
 * Finds the stored row of an account or vehicle model: a model that is already a stored row is
 * returned as it is, any other is looked up by its key. A model with no row yet comes back as a
 * new, unsaved row, whose created time is still null.
 */
public final class PersistedModelConverter {
    /**
     * The lookups are static; the store keeps an instance only as its converter.
     */
    public PersistedModelConverter(VehicleDataStore dataStore) {
    }

    /** Looked up by account key. */
    public static PersistedAccount toPersistedAccount(Account account) {
        if (account == null || account instanceof PersistedAccount) {
            return (PersistedAccount) account;
        }
        PersistedAccount stored = VehicleDataStore.findPersistedAccount(account.getAccountKey());
        return stored != null ? stored : new PersistedAccount(account);
    }

    /** Looked up by VIN, which rows keep as the digest of the protected VIN. */
    public static PersistedVehicle toPersistedVehicle(Vehicle vehicle) {
        if (vehicle == null || vehicle instanceof PersistedVehicle) {
            return (PersistedVehicle) vehicle;
        }
        PersistedVehicle stored = new Select().from(PersistedVehicle.class)
                .where("vin = ?", DataDigest.digest(vehicle.getVinProtected())).executeSingle();
        return stored != null ? stored : new PersistedVehicle(vehicle, null);
    }
}
