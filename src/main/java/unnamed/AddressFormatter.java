package unnamed;

/**
 * Formats text so screen readers announce it well.
 */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    /**
     * Spaces the digits out so they are read one by one, as AccessibilityAnnouncer does.
     */
    public static String formatDigitsForSpeech(String text) {
        return AccessibilityAnnouncer.formatDigitsForSpeech(text);
    }
}
