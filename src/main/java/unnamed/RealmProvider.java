/*
 * Builds the Realm configuration for the ble.realm file and holds the Realm instance that
 * BleRequestStore opens and closes.
 */
package unnamed;

import android.content.Context;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.rx.RealmObservableFactory;

public final class RealmProvider {

    /**
     * Passed with BleRealmMigration into every configuration; Realm runs the migration when the
     * file on disk has an older version.
     */
    private static long SCHEMA_VERSION = 4;

    public Realm realm;

    private final Context context;

    public RealmProvider(Context context) {
        this.context = context;
    }

    final RealmConfiguration buildConfiguration() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(this.context);
        return builder.name("ble.realm").schemaVersion(SCHEMA_VERSION).migration(new BleRealmMigration()).build();
    }

    /**
     * Deletes a managed object. Callers invoke it inside the write transaction that openRealm
     * starts, as Realm requires.
     */
    public static void releaseObject(RealmObject realmObject) {
        RealmObject.deleteFromRealm(realmObject);
    }
}
