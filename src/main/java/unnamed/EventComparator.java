/*
 * Orders activity records for sorting so that a higher count comes first, and equal counts fall
 * back to a fixed ranking of activity type ordinals.
 */
package unnamed;

import java.util.Comparator;

public final class EventComparator implements Comparator {

    private final SentinelController controller;

    public EventComparator(SentinelController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Object activity1, Object activity2) {
        ActivityRecord o1 = (ActivityRecord) activity1;
        ActivityRecord o2 = (ActivityRecord) activity2;
        // Sorts by count in descending order: counts 5 and 3 give -1, so the record with 5 sorts
        // first.
        if (o1.count > o2.count) {
            return -1;
        } else {
            if (o2.count > o1.count) {
                return 1;
            }
            // Ties are broken by activity type ordinal: 7 first, then 0.
            if (o1.activityType.ordinal() == o2.activityType.ordinal()) {
                return 0;
            } else if (o1.activityType.ordinal() == 7) {
                return -1;
            } else if (o2.activityType.ordinal() == 7) {
                return 1;
            } else if (o1.activityType.ordinal() == 0) {
                return -1;
            } else if (o2.activityType.ordinal() == 0) {
                return 1;
            } else {
                // Two types that are neither 7 nor 0 compare as equal, so their relative order is
                // left to the sort.
                return 0;
            }
        }
    }
}
