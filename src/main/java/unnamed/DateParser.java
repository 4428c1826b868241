/*
 * Immutable value holding an instant in milliseconds with the Joda chronology and zone it was made
 * in. Every constructor funnels through a Joda DateTime, so the three fields stay consistent.
 * Field reads use the chronology, and each change returns a new instance. The nested builder moves
 * an instance into a java.util.TimeZone.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An instant with its chronology and time zone (backed by Joda-Time); months are 1-based.
 */
public class DateParser implements Serializable {
    /**
     * Milliseconds since the epoch; equals compares this together with the chronology.
     */
    public final long millis;
    public final Chronology chronology;
    public final DateTimeZone zone;

    public DateParser() {
        this(new DateTime());
    }

    /**
     * Fields are read in the default zone, and Joda rejects out-of-range values such as month 13
     * with an exception.
     */
    public DateParser(int year, int month, int day, int hour, int minute) {
        this(new DateTime(year, month, day, hour, minute));
    }

    /**
     * Accepts what Joda-Time accepts as an instant: a Long, Date, Calendar, ISO string, ...
     */
    public DateParser(Object instant) {
        this(new DateTime(instant));
    }

    public DateParser(long millis, DateTimeZone zone) {
        this(new DateTime(millis, zone));
    }

    /**
     * The single place the fields are set, so the zone always matches the chronology's zone.
     */
    private DateParser(DateTime dateTime) {
        this.millis = dateTime.getMillis();
        this.chronology = dateTime.getChronology();
        this.zone = dateTime.getZone();
    }

    public static DateParser now() {
        return new DateParser();
    }

    public static DateParser parse(String value) {
        // withOffsetParsed keeps the offset written in the text as the zone, so
        // "2019-01-31T23:59:00+01:00" stays at +01:00 instead of moving to the default zone.
        return parse(value, ISODateTimeFormat.dateTimeParser().withOffsetParsed());
    }

    public static DateParser parse(String value, DateTimeFormatter formatter) {
        return new DateParser(formatter.parseDateTime(value));
    }

    private DateTime toDateTime() {
        // Uses the stored chronology, which carries the zone, so day and month arithmetic below
        // happens in that zone.
        return new DateTime(millis, chronology);
    }

    public DateParser withMillis(long newMillis) {
        // Returns this instance when the millis are unchanged, which immutability allows.
        return newMillis == millis ? this : new DateParser(new DateTime(newMillis, chronology));
    }

    /**
     * The same instant placed in the given zone.
     */
    public DateParser withZone(TimeZone2 timeZone) {
        return new DateParser(millis, timeZone.zone);
    }

    public DateParser plusDays(int days) {
        // Adds calendar days in the zone, so across a daylight-saving change one day may span 23
        // or 25 hours of millis.
        return new DateParser(toDateTime().plusDays(days));
    }

    public DateParser getMonthStart() {
        // Start of the month in the zone, e.g. Mar 17 14:30 becomes Mar 1 00:00.
        return new DateParser(toDateTime().withDayOfMonth(1).withTimeAtStartOfDay());
    }

    public int getYear() {
        return chronology.year().get(millis);
    }

    public int getMonth() {
        return chronology.monthOfYear().get(millis);
    }

    public int getDay() {
        return chronology.dayOfMonth().get(millis);
    }

    public boolean isBefore(long instant) {
        return millis < instant;
    }

    public boolean isBeforeNow() {
        return isBefore(System.currentTimeMillis());
    }

    public Date toDate() {
        return new Date(millis);
    }

    public Calendar toCalendar(Locale locale) {
        return toDateTime().toCalendar(locale);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateParser)) {
            return false;
        }
        DateParser that = (DateParser) other;
        // The chronology carries the zone, so the same instant in two zones is not equal; hashCode
        // mixes both fields to match.
        return millis == that.millis && chronology.equals(that.chronology);
    }

    @Override
    public int hashCode() {
        return (int) (millis ^ (millis >>> 32)) + chronology.hashCode();
    }

    @Override
    public String toString() {
        return toDateTime().toString();
    }

    /**
     * Builds the same instant placed in the given time zone.
     */
    public static final class DateTimeBuilder {
        private final DateParser source;
        private final TimeZone timeZone;

        public DateTimeBuilder(DateParser source, TimeZone timeZone) {
            this.source = source;
            this.timeZone = timeZone;
        }

        public DateParser build() {
            return new DateParser(source.millis, DateTimeZone.forTimeZone(timeZone));
        }
    }
}
