/*
 * Converts departure times into the BLE schedule type at construction, keeping the list order.
 */
package unnamed;

import com.gm.gemini.model.DepartureTime;
import com.gm.onstar.smrf.sdk.ble.data.BleDepartureScheduleTime;

import java.util.ArrayList;
import java.util.List;

public final class DepartureScheduleValue {
    public final List<BleDepartureScheduleTime> departureTimes;

    /**
     * An empty list gives an empty schedule; a null list throws at the loop.
     */
    public DepartureScheduleValue(List<DepartureTime> times) {
        List<BleDepartureScheduleTime> converted = toBleSchedule(times);
        this.departureTimes = converted;
    }

    private static List<BleDepartureScheduleTime> toBleSchedule(List<DepartureTime> times) {
        List<BleDepartureScheduleTime> result = new ArrayList<>();

        for (DepartureTime time : times) {
            // Days are numbered from Sunday = 1 to Saturday = 7
            int day;
            // For example, a TUE entry becomes day 3 and a SUN entry becomes day 1. A null
            // dayOfWeek throws NullPointerException from the switch itself, before the default
            // branch is reached.
            switch(time.dayOfWeek) {
                case MON:
                    day = 2;
                    break;
                case TUE:
                    day = 3;
                    break;
                case WED:
                    day = 4;
                    break;
                case THU:
                    day = 5;
                    break;
                case FRI:
                    day = 6;
                    break;
                case SAT:
                    day = 7;
                    break;
                case SUN:
                    day = 1;
                    break;
                default:
                    // Reached only by an enum constant outside these seven cases; the whole
                    // conversion then fails and no value is built.
                    throw new RuntimeException("Day of week has to be one of the standard seven days in week.");
            }

            // The time-of-day string is passed through unchanged.
            String timeOfDay = time.timeOfDay;
            result.add(new BleDepartureScheduleTime(day, timeOfDay));
        }

        return result;
    }
}
