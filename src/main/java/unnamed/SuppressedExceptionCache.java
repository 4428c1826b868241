/*
 * Keeps a list of suppressed exceptions for each throwable, keyed by identity through weak keys so
 * the map itself does not keep throwables alive. Each lookup first purges entries whose throwable
 * has been collected. It then returns the existing list or atomically installs a new Vector, and
 * if two threads race, both get the one that won.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionCache {

    private final ConcurrentHashMap<ThrowableWeakKey, List<Throwable>> suppressedByThrowable = new ConcurrentHashMap<ThrowableWeakKey, List<Throwable>>(16, 0.75F, 10);

    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();

    public List<Throwable> getSuppressedList(Throwable throwable) {
        // remove unused entries
        Object key;
        while ((key = referenceQueue.poll()) != null) {
            suppressedByThrowable.remove(key);

        }
        // This probe key is not registered with the queue, so it never appears during purging;
        // only the stored key is.
        ThrowableWeakKey wkey = new ThrowableWeakKey(throwable, null);

        List<Throwable> result = suppressedByThrowable.get(wkey);

        if (result != null) {
            return result;
        }
        Vector<Throwable> list = new Vector<Throwable>(2);

        wkey = new ThrowableWeakKey(throwable, referenceQueue);
        result = suppressedByThrowable.putIfAbsent(wkey, list);

        return (result == null) ? list : result;
    }
}
