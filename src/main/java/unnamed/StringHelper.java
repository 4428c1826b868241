package unnamed;

import java.text.Normalizer;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isEmpty(final String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(final String text) {
        return !isEmpty(text);
    }

    /**
     * Removes diacritics, e.g. "Zürich" gives "Zurich". Null stays null.
     */
    public static String normalize(final String text) {
        if (text == null) {
            return null;
        }
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
