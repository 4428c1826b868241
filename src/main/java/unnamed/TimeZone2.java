package unnamed;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

/**
 * A time zone a trip time is shown in.
 */
public final class TimeZone2 {
    public final DateTimeZone zone;

    public TimeZone2(DateTimeZone zone) {
        this.zone = zone;
    }

    public static TimeZone2 of(TimeZone timeZone) {
        return new TimeZone2(DateTimeZone.forTimeZone(timeZone));
    }
}
