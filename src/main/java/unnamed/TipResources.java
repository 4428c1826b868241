/*
 * Holds the string ids for the seven tip titles and, for each title, the ids of its numbered tip
 * lines. The title constants are public so DrivingTip can name them. The line ids stay private and
 * are reachable only through the static map, which links each title id to its lines in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TipResources maps each tip title to its list of tips
 */
public final class TipResources {
    /**
     * Title ids; each one is both a DrivingTip title and a key in the map below.
     */
    public static final int HARD_BRAKING_TITLE = R.string.smart_driver_driving_activity_tips_hard_braking_title;
    public static final int HARD_ACCELERATION_TITLE = R.string.smart_driver_driving_activity_tips_hard_acceleration_title;
    public static final int NIGHT_DRIVING_TITLE = R.string.smart_driver_driving_activity_tips_night_driving_title;
    public static final int DISTANCE_DRIVEN_TITLE = R.string.smart_driver_driving_activity_tips_distance_driven_title;
    public static final int AVERAGE_MPG_TITLE = R.string.smart_driver_driving_activity_tips_average_mpg_title;
    public static final int SPEED_OVER_80_TITLE = R.string.smart_driver_driving_activity_tips_over_80_title;
    public static final int IDLE_TIME_TITLE = R.string.smart_driver_driving_activity_tips_idle_time_title;

    /**
     * Numbered lines per category: three each for hard braking, hard acceleration, average MPG and
     * idle time, and two each for night driving, distance driven and speed over 80, eighteen in
     * all.
     */
    private static final int HARD_BRAKING_TIP_1 = R.string.smart_driver_driving_activity_tips_hard_braking_tips_1;
    private static final int HARD_BRAKING_TIP_2 = R.string.smart_driver_driving_activity_tips_hard_braking_tips_2;
    private static final int HARD_BRAKING_TIP_3 = R.string.smart_driver_driving_activity_tips_hard_braking_tips_3;

    private static final int HARD_ACCELERATION_TIP_1 = R.string.smart_driver_driving_activity_tips_hard_acceleration_tips_1;
    private static final int HARD_ACCELERATION_TIP_2 = R.string.smart_driver_driving_activity_tips_hard_acceleration_tips_2;
    private static final int HARD_ACCELERATION_TIP_3 = R.string.smart_driver_driving_activity_tips_hard_acceleration_tips_3;

    private static final int NIGHT_DRIVING_TIP_1 = R.string.smart_driver_driving_activity_tips_night_driving_tips_1;
    private static final int NIGHT_DRIVING_TIP_2 = R.string.smart_driver_driving_activity_tips_night_driving_tips_2;

    private static final int DISTANCE_DRIVEN_TIP_1 = R.string.smart_driver_driving_activity_tips_distance_driven_tips_1;
    private static final int DISTANCE_DRIVEN_TIP_2 = R.string.smart_driver_driving_activity_tips_distance_driven_tips_2;

    private static final int AVERAGE_MPG_TIP_1 = R.string.smart_driver_driving_activity_tips_average_mpg_tips_1;
    private static final int AVERAGE_MPG_TIP_2 = R.string.smart_driver_driving_activity_tips_average_mpg_tips_2;
    private static final int AVERAGE_MPG_TIP_3 = R.string.smart_driver_driving_activity_tips_average_mpg_tips_3;

    private static final int SPEED_OVER_80_TIP_1 = R.string.smart_driver_driving_activity_tips_over_80_tips_1;
    private static final int SPEED_OVER_80_TIP_2 = R.string.smart_driver_driving_activity_tips_over_80_tips_2;

    private static final int IDLE_TIME_TIP_1 = R.string.smart_driver_driving_activity_tips_idle_time_tips_1;
    private static final int IDLE_TIME_TIP_2 = R.string.smart_driver_driving_activity_tips_idle_time_tips_2;
    private static final int IDLE_TIME_TIP_3 = R.string.smart_driver_driving_activity_tips_idle_time_tips_3;

    /**
     * Boxed Integer arrays, so Arrays.asList yields a List<Integer>; an int[] would give a
     * one-element list holding the array itself.
     */
    private static final Integer[] HARD_BRAKING_TIPS = {
            HARD_BRAKING_TIP_1, HARD_BRAKING_TIP_2, HARD_BRAKING_TIP_3};
    private static final Integer[] HARD_ACCELERATION_TIPS = {
            HARD_ACCELERATION_TIP_1, HARD_ACCELERATION_TIP_2, HARD_ACCELERATION_TIP_3};
    private static final Integer[] NIGHT_DRIVING_TIPS = {
            NIGHT_DRIVING_TIP_1, NIGHT_DRIVING_TIP_2};
    private static final Integer[] DISTANCE_DRIVEN_TIPS = {
            DISTANCE_DRIVEN_TIP_1, DISTANCE_DRIVEN_TIP_2};
    private static final Integer[] AVERAGE_MPG_TIPS = {
            AVERAGE_MPG_TIP_1, AVERAGE_MPG_TIP_2, AVERAGE_MPG_TIP_3};
    private static final Integer[] SPEED_OVER_80_TIPS = {
            SPEED_OVER_80_TIP_1, SPEED_OVER_80_TIP_2};
    private static final Integer[] IDLE_TIME_TIPS = {
            IDLE_TIME_TIP_1, IDLE_TIME_TIP_2, IDLE_TIME_TIP_3};


    /**
     * Public and mutable; a lookup with a title id that is not among the seven returns null.
     */
    public static final Map<Integer, List<Integer>> tipTitlesByCategory;

    static {
        // Runs once when the class is initialized, so the map is filled before any read through
        // this class; each title id maps to exactly one list.
        tipTitlesByCategory = new HashMap<>();
        // Arrays.asList returns a fixed-size list backed by the array: set works, but add or
        // remove throws UnsupportedOperationException.
        tipTitlesByCategory.put(HARD_BRAKING_TITLE, Arrays.asList(HARD_BRAKING_TIPS));
        tipTitlesByCategory.put(HARD_ACCELERATION_TITLE, Arrays.asList(HARD_ACCELERATION_TIPS));
        tipTitlesByCategory.put(NIGHT_DRIVING_TITLE, Arrays.asList(NIGHT_DRIVING_TIPS));
        tipTitlesByCategory.put(DISTANCE_DRIVEN_TITLE, Arrays.asList(DISTANCE_DRIVEN_TIPS));
        tipTitlesByCategory.put(AVERAGE_MPG_TITLE, Arrays.asList(AVERAGE_MPG_TIPS));
        tipTitlesByCategory.put(SPEED_OVER_80_TITLE, Arrays.asList(SPEED_OVER_80_TIPS));
        tipTitlesByCategory.put(IDLE_TIME_TITLE, Arrays.asList(IDLE_TIME_TIPS));
    }

}
