/*
 * Presenter behind a web view: it keeps the callbacks the view supplies and reacts to a page start
 * by resetting progress, opening the URL relatively when the check allows, and signalling the load
 * callback.
 */
package unnamed;

import android.webkit.WebBackForwardList;

public final class WebViewController {
    public WebViewCallbacks callbacks;
    protected UriLoadWebFragment.Callback2 pageLoadCallback;
    private AlwaysDisabledCheck urlCheck;

    public interface WebViewCallbacks {
        void goBack();

        void setLoadingProgress(float progress);

        void dial(String number);

        void onStarted();

        void openUrl(String url);

        void openRelative(String url);

        void clearHistory();

        WebBackForwardList copyBackForwardList();

        void loadUrl(String url);

        void showView();
    }

    public WebViewController(AlwaysDisabledCheck alwaysDisabledCheck) {
        this.urlCheck = alwaysDisabledCheck;
    }

    public final void onPageStarted(String url) {
        // callbacks must be assigned before any page starts, since it is used without a null
        // check.
        this.callbacks.setLoadingProgress(0.0f);
        if (this.urlCheck.isVisible()) {
            this.callbacks.openRelative(url);
        }
        // The load callback is optional and fires on every page start, not only the first.
        if (this.pageLoadCallback != null) {
            this.pageLoadCallback.onDone();
        }
    }

    public final void setPageLoadCallback(UriLoadWebFragment.Callback2 callback) {
        this.pageLoadCallback = callback;
    }
}
