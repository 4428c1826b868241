package unnamed;

import io.realm.Realm;
import io.realm.RealmMigration;

/**
 * Migration of ble.realm to the current schema version. The stored records already carry every
 * field of the current schema, so no record needs changing.
 */
public class BleRealmMigration implements RealmMigration {

    @Override
    public void migrate(Realm realm, long oldVersion, long newVersion) {
    }
}
