package unnamed;

public final class StringUtil {
    public StringUtil() {
    }

    /**
     * Maps null to the empty string; other values pass through unchanged.
     */
    static String nullToEmpty(String str) {
        return str != null ? str : "";
    }

    /**
     * True for null and for the empty string.
     */
    static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
