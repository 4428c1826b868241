/*
 * Drains a collection: it copies every element into a new ArrayList in the same iteration order,
 * then empties the source and returns the copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import rx.functions.Func1;

final class CollectionDrain implements Func1 {
    static final Func1 INSTANCE = new CollectionDrain();

    private CollectionDrain() {
    }

    @Override
    public final Object call(Object obj) {
        Collection collection = (Collection) obj;
        ArrayList arrayList = new ArrayList(collection);
        // Clearing happens only after the copy is made, so the returned list keeps the elements
        // that the source loses.
        collection.clear();
        return arrayList;
    }
}
