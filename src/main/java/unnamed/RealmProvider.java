package unnamed;

import android.content.Context;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.rx.RealmObservableFactory;

public final class RealmProvider {

    private static long SCHEMA_VERSION = 4;

    public Realm realm;

    private final Context context;

    public RealmProvider(Context context) {
        this.context = context;
    }

    /**
     * Builds the configuration for ble.realm at schema version 4. The filename and version checks
     * cannot fail with these constants.
     */
    final RealmConfiguration buildConfiguration() {
        RealmConfiguration.a builder = new RealmConfiguration.a(this.context);
        if ("ble.realm".isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        }
        builder.b = "ble.realm";
        long j = SCHEMA_VERSION;
        if (j < 0) {
            throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + j);
        }
        builder.e = j;
        builder.f = new coi();
        if (builder.l != null || !RealmConfiguration.c()) {
            return new RealmConfiguration(builder, (byte) 0);
        }
        builder.l = new RealmObservableFactory();
        return new RealmConfiguration(builder, (byte) 0);
    }

    public static void releaseObject(RealmObject realmObject) {
        RealmObject.a(realmObject);
    }
}
