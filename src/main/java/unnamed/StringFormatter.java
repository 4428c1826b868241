package unnamed;

import android.content.Context;

/**
 * Formats dates, times and numbers into the text screens show, in the user's locale.
 */
public class StringFormatter extends TimeFormatter {

    public StringFormatter(Context context, LocaleResolver3 localeResolver3) {
        super(context, localeResolver3);
    }
}
