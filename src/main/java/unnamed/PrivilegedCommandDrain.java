package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class PrivilegedCommandDrain implements gtb {
    static final gtb INSTANCE = new PrivilegedCommandDrain();

    private PrivilegedCommandDrain() {
    }

    @Override
    public final Object call(Object obj) {
        Collection collection = (Collection) obj;
        // Moves the non-privileged commands out of the collection
        ArrayList arrayList = new ArrayList(fsy.a(collection, (fso<Command>) Command::isNotPrivilegedCommand));
        // The copy is taken first, so removal cannot disturb the returned list; privileged
        // commands stay in the collection.
        collection.removeAll(arrayList);
        return arrayList;
    }
}
