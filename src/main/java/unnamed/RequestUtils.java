package unnamed;

/**
 * Text checks for request values.
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    /** Null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /** Null, "" or only whitespace. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
