/*
 * Mutable pair of a Sentinel activity type and a count, with public fields set by the constructor.
 */
package unnamed;

import com.gm.sentinel.enums.SentinelActivityType;

public final class ActivityRecord {
    public SentinelActivityType activityType;
    public int count;

    public ActivityRecord(SentinelActivityType activityType, int count) {
        this.activityType = activityType;
        this.count = count;
    }
}
