package unnamed;

/**
 * Prepares HTML page text for a web view; the text is used as it is, and a missing page becomes
 * an empty one.
 */
public class HtmlFormatter {

    public static String format(String html) {
        return html != null ? html : "";
    }
}
