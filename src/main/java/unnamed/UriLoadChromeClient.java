/*
 * A WebChromeClient bound to one UriLoadWebView, given at construction. Each page load progress
 * update, from 0 to 100, first gets the default WebChromeClient handling and is then passed to
 * that view's own onProgressChanged.
 */
package unnamed;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;

/**
 * Passes page load progress to the web view and lets its pages use geolocation.
 */
public final class UriLoadChromeClient extends WebChromeClient {
    private final UriLoadWebView webView;

    public UriLoadChromeClient(UriLoadWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The view receives the raw percentage and does no scaling here.
        this.webView.onProgressChanged(newProgress);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
