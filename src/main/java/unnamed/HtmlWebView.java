package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Web view that shows an HTML page held in the app; content is the page last prepared for it.
 */
public class HtmlWebView extends WebView {
    public String content;

    public HtmlWebView(Context context) {
        super(context);
    }

    /**
     * A fragment without an html element is wrapped in a UTF-8 page that fits the screen width; a
     * whole page is returned as it is.
     */
    public static String prepareHtml(String html) {
        if (html.toLowerCase(Locale.US).contains("<html")) {
            return html;
        }
        return "<html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + html + "</body></html>";
    }
}
