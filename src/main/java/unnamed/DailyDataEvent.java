package unnamed;

import com.gm.gemini.model.SmartDriverDayData;

/**
 * Answer of a Smart Driver daily data request; data is null when there is none.
 */
public final class DailyDataEvent {
    public final boolean success;
    public final SmartDriverDayData data;

    public DailyDataEvent(boolean success, SmartDriverDayData data) {
        this.success = success;
        this.data = data;
    }
}
