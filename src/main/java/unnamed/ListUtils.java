/*
 * Null-safe emptiness check: true only for a non-null list that has elements.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
    public static <T> boolean isNotEmpty(List<T> list) {
        return list != null && list.size() != 0;
    }
}
