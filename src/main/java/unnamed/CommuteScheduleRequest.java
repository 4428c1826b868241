package unnamed;

import java.util.List;

/**
 * Body of the set-commute-schedule command: the week's schedule, one entry per day.
 */
public class CommuteScheduleRequest {
    public WeeklyCommuteSchedule weeklyCommuteSchedule;

    public static class WeeklyCommuteSchedule {
        public List<DailyCommuteSchedule> dailyCommuteSchedule;
    }

    /**
     * The commute of one day, as the caller builds it.
     */
    public static class DailyCommuteSchedule {
    }
}
