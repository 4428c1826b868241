/*
 * Pairs a view with a map of named values. Two instances are equal only when they hold the same
 * view instance and equal maps, and toString prints the view and every entry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TransitionValues {
    public final Map<String, Object> values = new HashMap();
    public View view;
    final ArrayList<ci> c = new ArrayList();

    @Override
    public final boolean equals(Object other) {
        // The view is compared by reference and the map by content, so two records for equal but
        // distinct views are not equal.
        return ((other instanceof TransitionValues)
                && (view == ((TransitionValues) other).view)
                && (values.equals(((TransitionValues) other).values)));
    }

    @Override
    public final int hashCode() {
        // Combines the view hash and the map hash with multiplier 31; this stays consistent with
        // equals because equal instances share one view object.
        return 31 * view.hashCode() + values.hashCode();
    }

    @Override
    public final String toString() {
        String str = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        str = str + "    view = " + view + "\n";
        str = str + "    values:";

        // Each entry is printed as an indented key: value line.
        for (String key : values.keySet()) {
            str = str + "    " + key + ": " + values.get(key) + "\n";
        }
        return str;
    }
}
