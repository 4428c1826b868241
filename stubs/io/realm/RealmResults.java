// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query matched, in the order they were found or sorted, as they were when the
 * query ran.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return this.objects.get(index);
    }

    @Override
    public int size() {
        return this.objects.size();
    }

    /**
     * @throws IndexOutOfBoundsException if there are no results
     */
    public E first() {
        return this.objects.get(0);
    }
}
