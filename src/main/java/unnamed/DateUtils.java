/*
 * Static date-text helpers built on SimpleDateFormat; each call makes new formatter instances, and
 * both methods parse strictly. One reformats a clock time, the other tries several ISO 8601
 * layouts in turn.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Converts "HH:mm" to "h:mm a"; text that is not a 24-hour time is returned unchanged.
     */
    public static String convert24HrTo12HrTime(String time) {
        if (time == null) {
            return null;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("HH:mm", Locale.US);
            // Strict parsing rejects times such as 25:00 instead of rolling them over.
            in.setLenient(false);
            Date date = in.parse(time.trim());
            return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Parses an ISO 8601 date-time such as 2019-01-31T23:59:00.000Z or 2019-01-31T23:59:00+01:00.
     */
    public static Calendar parseIso8601Date(String text) throws ParseException {
        String s = text.trim();
        // SimpleDateFormat's Z reads offsets like +0000, so a trailing Z becomes +0000 and
        // "+01:00" below becomes "+0100".
        if (s.endsWith("Z") || s.endsWith("z")) {
            s = s.substring(0, s.length() - 1) + "+0000";
        } else if (s.length() > 6 && (s.charAt(s.length() - 6) == '+' || s.charAt(s.length() - 6) == '-')
                && s.charAt(s.length() - 3) == ':') {
            s = s.substring(0, s.length() - 3) + s.substring(s.length() - 2);
        }
        // Zoned layouts come first because parse(String) may stop before the end of the text; a
        // zone-less layout tried earlier would match and drop the offset. Zone-less results use
        // the device zone.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                Date date = format.parse(s);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            } catch (ParseException ignored) {
            }
        }
        throw new ParseException("Unparseable ISO 8601 date: " + text, 0);
    }
}
