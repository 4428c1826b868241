/*
 * isNotEmpty is true only for non-null text with at least one character; null and "" both give
 * false.
 */
package unnamed;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
