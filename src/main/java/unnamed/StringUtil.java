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
}
