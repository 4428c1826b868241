/*
 * Lists the seven driving tips in display order, each bundling the resources one tip row needs: an
 * icon, a title, a description, a premium flag and an analytics action string. The titles come
 * from TipResources, whose title constants also key the per-tip lists of advice there. The first
 * four tips are not premium; TIP_5 to TIP_7 are.
 */
package unnamed;

/**
 * DrivingTip defines the set of tips for the Smart Driver driving activity
 */
public enum DrivingTip {
    TIP_1(R.drawable.driving_tips_hard_brake, TipResources.HARD_BRAKING_TITLE,
            R.string.smart_driver_driving_activity_tips_hard_braking_description,
            false, R.string.analytics_user_action_tap_hard_braking),
    TIP_2(R.drawable.driving_tips_hard_acceleration, TipResources.HARD_ACCELERATION_TITLE,
            R.string.smart_driver_driving_activity_tips_hard_acceleration_description,
            false, R.string.analytics_user_action_tap_hard_acceleration),
    TIP_3(R.drawable.driving_tips_late_night_driving, TipResources.NIGHT_DRIVING_TITLE,
            R.string.smart_driver_driving_activity_tips_night_driving_description,
            false, R.string.analytics_user_action_tap_night_driving),
    TIP_4(R.drawable.driving_tips_distance_driven, TipResources.DISTANCE_DRIVEN_TITLE,
            R.string.smart_driver_driving_activity_tips_distance_driven_description,
            false, R.string.analytics_user_action_tap_distance_driven),
    TIP_5(R.drawable.driving_tips_fuel_economy, TipResources.AVERAGE_MPG_TITLE,
            R.string.smart_driver_driving_activity_tips_average_mpg_description,
            true, R.string.analytics_user_action_tap_mpg),
    TIP_6(R.drawable.driving_tips_speed_over_80mph, TipResources.SPEED_OVER_80_TITLE,
            R.string.smart_driver_driving_activity_tips_over_80_description,
            true, R.string.analytics_user_action_tap_speed),
    TIP_7(R.drawable.driving_tips_idle_time, TipResources.IDLE_TIME_TITLE,
            R.string.smart_driver_driving_activity_tips_idle_time_description,
            true, R.string.analytics_user_action_idle_time);

    /**
     * All five fields are resource ids or a flag fixed per constant; only expanded can change, and
     * because each enum constant is a single shared instance, its value is seen by every user of
     * that tip.
     */
    public final int iconRes;
    public final int titleRes;
    public final int descriptionRes;
    public final boolean premium;
    public final int analyticsActionRes;

    /**
     * Whether this tip is expanded
     */
    public boolean expanded;


    /**
     * Arguments are stored as given, with no checks on the ids.
     */
    DrivingTip(int iconRes, int titleRes,
               int descriptionRes, boolean isPremium,  int analyticsRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.premium = isPremium;
        this.analyticsActionRes = analyticsRes;
    }
}
