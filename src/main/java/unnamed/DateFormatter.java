package unnamed;

/**
 * Formats dates for titles as "MMM d, yyyy", for example "Mar 5, 2018".
 */
public final class DateFormatter {

    private static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    public static DateFormatter getInstance() {
        return INSTANCE;
    }

    public String format(DateParser date) {
        return DateFormats.formatter.format(date);
    }
}
