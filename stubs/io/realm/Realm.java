// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle on the in-memory store named by a configuration. All handles for one name share the
 * store; one write transaction at a time runs on it, across threads.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();

    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private List<RealmObject> snapshot;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * Opens the store named by the configuration, creating it empty the first time. A store last
     * opened with a lower schema version is migrated first.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.getName());
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(configuration.getName(), store);
            }
        }
        Realm realm = new Realm(configuration, store);
        long newVersion = configuration.getSchemaVersion();
        if (store.schemaVersion < newVersion) {
            realm.beginTransaction();
            try {
                if (store.schemaVersion < newVersion) {
                    if (configuration.getMigration() != null) {
                        configuration.getMigration().migrate(realm, store.schemaVersion, newVersion);
                    }
                    store.schemaVersion = newVersion;
                }
                realm.commitTransaction();
            } catch (RuntimeException e) {
                realm.cancelTransaction();
                throw e;
            }
        }
        return realm;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * @throws IllegalStateException if no default configuration was set
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("No default RealmConfiguration was set");
        }
        return getInstance(configuration);
    }

    /**
     * Waits until no other transaction runs on the store, then starts one; the store's content at
     * this point is what a failed transaction returns to.
     */
    public void beginTransaction() {
        this.store.writeLock.lock();
        this.snapshot = this.store.objects();
    }

    public void commitTransaction() {
        this.snapshot = null;
        this.store.writeLock.unlock();
    }

    /**
     * Ends the handle; a transaction it left open is rolled back.
     */
    public void close() {
        if (this.snapshot != null) {
            cancelTransaction();
        }
    }

    /**
     * Stores a copy of the object and returns that copy, which is the stored object.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        E copy = copyOf(object);
        copy.store = this.store;
        this.store.add(copy);
        return copy;
    }

    /**
     * Stores a copy of the object in place of the stored object of its class with the same
     * primary key, if there is one, and returns that copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Field key = null;
        for (Class<?> type = object.getClass(); type != null && key == null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    key = field;
                }
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        }
        try {
            key.setAccessible(true);
            Object value = key.get(object);
            for (RealmObject stored : this.store.objects()) {
                if (stored.getClass() == object.getClass() && java.util.Objects.equals(value, key.get(stored))) {
                    this.store.remove(stored);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copyToRealm(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this.store, clazz);
    }

    /**
     * Runs the transaction on a background thread with its own handle on this store. After it
     * commits, onSuccess runs on the calling thread's looper, or on the background thread when
     * the calling thread has none. A transaction that throws is rolled back and onSuccess is not
     * called.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        final Looper looper = Looper.myLooper();
        final RealmConfiguration asyncConfiguration = this.configuration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = getInstance(asyncConfiguration);
                realm.beginTransaction();
                try {
                    transaction.execute(realm);
                    realm.commitTransaction();
                } finally {
                    realm.close();
                }
                if (looper != null) {
                    new Handler(looper).post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onSuccess();
                        }
                    });
                } else {
                    onSuccess.onSuccess();
                }
            }
        }, "realm-async-transaction").start();
    }

    private void cancelTransaction() {
        this.store.restore(this.snapshot);
        this.snapshot = null;
        this.store.writeLock.unlock();
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        Class<?> type = object.getClass();
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> current = type; current != RealmObject.class; current = current.getSuperclass()) {
                for (Field field : current.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, copyValue(field.get(object)));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + type.getName(), e);
        }
    }

    private static Object copyValue(Object value) {
        if (value == null || !value.getClass().isArray()) {
            return value;
        }
        int length = Array.getLength(value);
        Object copy = Array.newInstance(value.getClass().getComponentType(), length);
        System.arraycopy(value, 0, copy, 0, length);
        return copy;
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /** The objects stored under one configuration name. */
    static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        volatile long schemaVersion;
        private final List<RealmObject> objects = new ArrayList<>();

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        synchronized List<RealmObject> objects() {
            return new ArrayList<>(this.objects);
        }

        synchronized void add(RealmObject object) {
            this.objects.add(object);
        }

        synchronized void remove(RealmObject object) {
            for (int i = 0; i < this.objects.size(); i++) {
                if (this.objects.get(i) == object) {
                    this.objects.remove(i);
                    return;
                }
            }
        }

        synchronized void restore(List<RealmObject> content) {
            for (RealmObject object : this.objects) {
                object.store = null;
            }
            this.objects.clear();
            for (RealmObject object : content) {
                object.store = this;
                this.objects.add(object);
            }
        }
    }
}
