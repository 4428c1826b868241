package unnamed;

import com.gm.gemini.model.SmartDriverMonthData;

/**
 * Answer of a Smart Driver monthly report request; data is null when there is none.
 */
public final class MonthlyReportEvent {
    public final boolean success;
    public final SmartDriverMonthData data;

    public MonthlyReportEvent(boolean success, SmartDriverMonthData data) {
        this.success = success;
        this.data = data;
    }
}
