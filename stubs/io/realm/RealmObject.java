// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm;

/**
 * Base of the stored model classes. An object returned by a realm is the stored copy itself, so
 * its setters change what later queries see.
 */
public abstract class RealmObject {

    /** The store holding this object; null while it is not stored. */
    transient Realm.Store store;

    /**
     * Removes the object from the store that holds it.
     *
     * @throws IllegalStateException if the object is not stored in a realm
     */
    public static void deleteFromRealm(RealmObject object) {
        Realm.Store store = object.store;
        if (store == null) {
            throw new IllegalStateException("Object is not managed by a realm");
        }
        store.remove(object);
        object.store = null;
    }
}
