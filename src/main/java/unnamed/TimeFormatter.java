package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

public class TimeFormatter {

    public enum TimeFormat {
        TIME_STRING_FORMAT,
        DATE_STRING_FORMAT
    }

    private final Context context;
    private final LocaleResolver3 localeResolver3;

    public TimeFormatter(final Context context, final LocaleResolver3 localeResolver3) {
        this.context = context;
        this.localeResolver3 = localeResolver3;
    }

    /**
     * Times follow the 12/24-hour setting of the device; dates use the medium style of the
     * account's locale.
     */
    public String format(final DateParser dateParser, final TimeFormat timeFormat) {
        final Date date = dateParser.toDate();
        if (timeFormat == TimeFormat.TIME_STRING_FORMAT) {
            return android.text.format.DateFormat.getTimeFormat(this.context).format(date);
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM, this.localeResolver3.getAccountLocale()).format(date);
    }

    /**
     * The value with exactly the given number of decimal places, e.g. 180.54 with 1 gives "180.5".
     */
    public static String format(final double value, final int decimalPlaces) {
        final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(decimalPlaces);
        numberFormat.setMaximumFractionDigits(decimalPlaces);
        return numberFormat.format(value);
    }

    public static String formatNumber(final double value, final int decimalPlaces) {
        return format(value, decimalPlaces);
    }
}
