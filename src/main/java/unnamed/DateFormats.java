package unnamed;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.format.ISOPeriodFormat;

/**
 * Date patterns shared by the app and the default date range of the smart driver pages.
 */
public final class DateFormats {
    public static final DateTimeFormatter TIMESTAMP_FORMAT = ISODateTimeFormat.dateTime();

    private static final Pattern STORED = new Pattern("yyyy-MM-dd HH:mm");

    public static final Pattern timestampFormat = new Pattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
    public static final Pattern dateFormat = new Pattern("MM/dd/yyyy");
    public static final Pattern displayFormat = new Pattern("HH:mm");
    public static final Pattern shortDate = new Pattern("MMM d");
    public static final Pattern monthRange = new Pattern("MMMM yyyy");
    public static final Pattern REPORT_MONTH = new Pattern("MMMM yyyy");
    public static final Pattern parser = new Pattern(ISODateTimeFormat.dateTimeParser().withOffsetParsed(), ISODateTimeFormat.dateTime());
    public static final Pattern formatter = new Pattern("MMM d, yyyy");

    private DateFormats() {
    }

    /**
     * Parses a date stored as "yyyy-MM-dd HH:mm".
     */
    public static DateParser parse(String value) {
        return STORED.parse(value);
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm", readable by {@link #parse(String)}.
     */
    public static String now() {
        return STORED.format(DateParser.now());
    }

    public static String format(long timestamp) {
        return TIMESTAMP_FORMAT.print(new DateTime(timestamp));
    }

    public static String formatTimestamp(long timestamp) {
        return TIMESTAMP_FORMAT.print(new DateTime(timestamp));
    }

    /**
     * True when the instant lies in [start, end).
     */
    public static boolean isWithin(DateParser instant, DateParser start, DateParser end) {
        return instant.millis >= start.millis && instant.millis < end.millis;
    }

    /**
     * Start of the default range: the start of the day a week before today.
     */
    public static DateParser getDefaultStart() {
        DateTime today = new DateTime().withTimeAtStartOfDay();
        return new DateParser(today.minusDays(7));
    }

    /**
     * End of the default range: the start of today.
     */
    public static DateParser getDefaultEnd() {
        return new DateParser(new DateTime().withTimeAtStartOfDay());
    }

    /**
     * The zone of a trip time offset such as "-05:00" or "+0530"; null when missing or unreadable.
     */
    public static TimeZone2 parseTimeOffset(String offset) {
        if (offset == null || offset.trim().isEmpty()) {
            return null;
        }
        try {
            return new TimeZone2(DateTimeZone.forID(offset.trim()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Splits a duration given as "H:mm[:ss]", as ISO-8601 ("PT1H25M") or as whole minutes into hours
     * and minutes; both are null when the text can't be read.
     */
    public static DurationParts parseDuration(String duration) {
        String value = duration.trim();
        try {
            if (value.contains(":")) {
                String[] parts = value.split(":");
                return new DurationParts(Integer.valueOf(parts[0].trim()), Integer.valueOf(parts[1].trim()));
            }
            if (value.toUpperCase(java.util.Locale.US).startsWith("P")) {
                Period period = ISOPeriodFormat.standard().parsePeriod(value.toUpperCase(java.util.Locale.US));
                return new DurationParts(period.getDays() * 24 + period.getHours(), period.getMinutes());
            }
            int minutes = Integer.parseInt(value);
            return new DurationParts(minutes / 60, minutes % 60);
        } catch (RuntimeException e) {
            return new DurationParts(null, null);
        }
    }

    public static final class Pattern {
        private final DateTimeFormatter parser;
        private final DateTimeFormatter printer;

        Pattern(String pattern) {
            this(DateTimeFormat.forPattern(pattern), DateTimeFormat.forPattern(pattern));
        }

        Pattern(DateTimeFormatter parser, DateTimeFormatter printer) {
            this.parser = parser;
            this.printer = printer;
        }

        public String format(DateParser date) {
            return printer.withZone(date.zone).print(date.millis);
        }

        public DateParser parse(String value) {
            return new DateParser(parser.parseDateTime(value));
        }
    }
}
