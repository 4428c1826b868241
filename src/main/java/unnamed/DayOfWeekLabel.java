package unnamed;

import com.gm.gemini.model.DayOfWeek;

/**
 * DayOfWeekLabel is an enum containing all the days of the week with labels for displaying.
 */
public enum DayOfWeekLabel {
    MON(R.string.global_label_monday),
    TUE(R.string.global_label_tuesday),
    WED(R.string.global_label_wednesday),
    THU(R.string.global_label_thursday),
    FRI(R.string.global_label_friday),
    SAT(R.string.global_label_saturday),
    SUN(R.string.global_label_sunday),;

    /**
     * String resource shown for the day.
     */
    final int labelRes;

    /**
     * get DayOfWeekLabel from a {@link DayOfWeek}.
     */
    public static DayOfWeekLabel fromDayOfWeek(DayOfWeek dayOfWeek) {
        // A null dayOfWeek throws NullPointerException in the switch.
        switch(dayOfWeek) {
            case MON:
                return MON;
            case TUE:
                return TUE;
            case WED:
                return WED;
            case THU:
                return THU;
            case FRI:
                return FRI;
            case SAT:
                return SAT;
            case SUN:
                return SUN;
        }
        // Reached only for a DayOfWeek constant not listed above; callers must handle null.
        return null;
    }

    DayOfWeekLabel(int labelRes) {
        this.labelRes = labelRes;
    }
}
