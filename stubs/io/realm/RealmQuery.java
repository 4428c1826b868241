// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Selects the stored objects of one class whose fields, read by name, equal the given values.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /**
     * @throws IllegalArgumentException when the queried class has no field of that name
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        findField(this.clazz, fieldName);
        this.fieldNames.add(fieldName);
        this.values.add(value);
        return this;
    }

    public long count() {
        return matches().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    /**
     * Sorts by the field's natural order, objects whose field is null first; equal values keep
     * the order they were stored in.
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        final Field field = findField(this.clazz, fieldName);
        List<E> sorted = matches();
        Collections.sort(sorted, (left, right) -> compare(read(field, left), read(field, right)));
        return new RealmResults<>(sorted);
    }

    /**
     * Returns the first stored object that matches, or null when none does.
     */
    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    private List<E> matches() {
        List<E> found = new ArrayList<>();
        for (RealmObject object : this.store.objects()) {
            if (object.getClass() == this.clazz && matchesAll(object)) {
                found.add(this.clazz.cast(object));
            }
        }
        return found;
    }

    private boolean matchesAll(RealmObject object) {
        for (int i = 0; i < this.fieldNames.size(); i++) {
            Field field = findField(this.clazz, this.fieldNames.get(i));
            if (!Objects.equals(read(field, object), this.values.get(i))) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object left, Object right) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        return ((Comparable) left).compareTo(right);
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> type = clazz; type != RealmObject.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
    }
}
