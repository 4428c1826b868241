package unnamed;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(final CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(final CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(final CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True for null, the empty string and strings made only of whitespace.
     */
    public static boolean isBlank(final CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(final CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasText(final CharSequence text) {
        return !isBlank(text);
    }

    public static String concat(final CharSequence first, final CharSequence second) {
        return String.valueOf(first) + second;
    }

    public static String appendSuffix(final CharSequence text, final CharSequence suffix) {
        return concat(text, suffix);
    }
}
