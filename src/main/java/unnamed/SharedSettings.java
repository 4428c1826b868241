/*
 * One eagerly created, process-wide instance with public mutable fields; the boxed fields stay
 * null until something assigns them.
 */
package unnamed;

import android.util.SparseIntArray;

public final class SharedSettings {

    private static final SharedSettings INSTANCE = new SharedSettings();

    public Boolean enabled;
    public Integer first;
    public Integer second;
    public Integer third;
    public final SparseIntArray counts = new SparseIntArray();
    public Boolean active;

    private SharedSettings() {
    }

    public static SharedSettings getInstance() {
        return INSTANCE;
    }
}
