// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm;

/**
 * Runs when a store is opened with a configuration whose schema version is higher than the one
 * the store was last opened with; it runs inside a write transaction on the given realm.
 */
public interface RealmMigration {

    void migrate(Realm realm, long oldVersion, long newVersion);
}
