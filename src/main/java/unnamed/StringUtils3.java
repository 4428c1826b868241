package unnamed;

/**
 * Null-safe string helpers.
 */
public final class StringUtils3 {

    private StringUtils3() {
    }

    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean isNullOrEmpty(String string) {
        return isEmpty(string);
    }

    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isBlank(String string) {
        return string == null || string.trim().isEmpty();
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    public static String orEmpty(String string) {
        return nullToEmpty(string);
    }

    public static String emptyToNull(String string) {
        return isEmpty(string) ? null : string;
    }

    /**
     * Null for a blank string, so joiners that skip nulls leave the part out.
     */
    public static String orEmptyOrNull(String string) {
        return isBlank(string) ? null : string;
    }

    /**
     * The value's text, "" for null.
     */
    public static String toSafeString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Each word with an upper-case first letter and the rest lower case, so "2018 CHEVROLET
     * MALIBU" becomes "2018 Chevrolet Malibu"; "" for null.
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                wordStart = true;
                builder.append(c);
            } else if (wordStart) {
                builder.append(Character.toUpperCase(c));
                wordStart = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }
}
