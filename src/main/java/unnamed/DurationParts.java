package unnamed;

/**
 * A duration split into whole hours and the remaining minutes; either may be null when the text
 * it came from lacked it.
 */
public final class DurationParts {
    public final Integer hours;
    public final Integer minutes;

    public DurationParts(Integer hours, Integer minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }
}
