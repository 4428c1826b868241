/*
 * Splits pending commands in place: it returns the non-privileged ones and leaves only privileged
 * ones in the source collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import rx.functions.Func1;

final class PrivilegedCommandDrain implements Func1 {
    static final Func1 INSTANCE = new PrivilegedCommandDrain();

    private PrivilegedCommandDrain() {
    }

    @Override
    public final Object call(Object obj) {
        Collection collection = (Collection) obj;
        // Moves the non-privileged commands out of the collection
        ArrayList arrayList = new ArrayList(Collections2.filter(collection, (Predicate<PendingCommand>) PendingCommand::isNotPrivilegedCommand));
        // The filtered copy is taken before removal so that removeAll does not read a live
        // filtered view of the collection it is changing; for example, [A privileged, B, C]
        // returns [B, C] and leaves [A].
        collection.removeAll(arrayList);
        return arrayList;
    }
}
