package unnamed;

import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;
import rx.functions.Func1;

public final class UrlLoadHandler implements Func1 {
    private final UriLoadWebView webView;

    public UrlLoadHandler(UriLoadWebView uriLoadWebView) {
        this.webView = uriLoadWebView;
    }

    // returns true when the url was handed off instead of being loaded in the web view
    @Override
    public final Object call(Object obj) {
        String url = (String) obj;
        WebViewController controller = this.webView.presenter;
        boolean handled = true;
        // http, https and any .html path load in the web view, so the result becomes false.
        if (url.startsWith("http:") || url.startsWith("https:") || url.endsWith(".html")) {
            controller.callbacks.loadUrl(url);
            handled = false;
        } else if (url.startsWith("tel:")) {
            // Keeps everything after the last colon, so "tel:555" passes "555".
            controller.callbacks.dial(url.substring(url.lastIndexOf(":") + 1));
        } else {
            // Every other scheme goes to openUrl.
            controller.callbacks.openUrl(url);
        }
        return Boolean.valueOf(handled);
    }
}
