/*
 * A WebView that enables JavaScript and DOM storage and routes its page events through an injected
 * WebViewController, whose callbacks point back at this view. The WebViewClient built in
 * getCustomWebViewClient turns page events into work elsewhere: page start, resource load, finish,
 * URL override and error events become progress-bar updates, history clearing, presenter calls,
 * and calls to a replaceable URL handler and error handler. Phone numbers and app URLs go to the
 * injected IntentHelper. The progress bar, URL handler and error handler are supplied from outside
 * after construction; until a progress bar is set, every progress-bar update does nothing.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.BaseCardPlugin;
import unnamed.IntentHelper;
import unnamed.LoadCallbacks;
import unnamed.UriLoadChromeClient;
import unnamed.UriLoadDialogListener;
import unnamed.UriLoadWebFragment;
import unnamed.UrlLoadHandler;
import unnamed.WebViewController;
import rx.functions.Func1;

public class UriLoadWebView extends WebView implements WebViewController.WebViewCallbacks, LoadCallbacks {
    private ProgressBar progressBar;
    public IntentHelper appLauncher;
    private HttpErrorHandler httpErrorHandler;
    public WebViewController presenter;
    /**
     * Consulted by shouldOverrideUrlLoading to decide whether the WebView skips loading a URL
     * itself; setUrlHandling replaces this default.
     */
    private Func1<String, Boolean> urlHandler = new UrlLoadHandler(this);

    /**
     * Receives either an HTTP status code or a WebView error code, depending on which client
     * callback fired.
     */
    public interface HttpErrorHandler {
        void onHttpError(int i);
    }

    public UriLoadWebView(Context context) {
        this(context, null);
    }

    public UriLoadWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UriLoadWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
        // Injection has to happen before the next line reads presenter, because the field has no
        // other assignment in this class.
        BaseCardPlugin.getPluginComponent().inject(this);
        // Pointing the presenter's callbacks at this view is what makes the client callbacks
        // below, which all go through presenter.callbacks, reach this class's methods.
        presenter.callbacks = this;
        setWebViewClient(getCustomWebViewClient());
        setWebChromeClient(new UriLoadChromeClient(this));
        // Geolocation data for pages is stored under the app's private files directory.
        getSettings().setGeolocationDatabasePath(context.getFilesDir().getPath());
    }

    @Override
    public final void onUrlChanged(String cleanUrl) {
        // Both this method and dial end here, so whatever string is passed is handed unchanged to
        // the launcher's callNumber.
        this.appLauncher.callNumber(cleanUrl);
    }

    @Override
    public final void dial(String number) {
        onUrlChanged(number);
    }

    @Override
    public final void setLoadingProgress(float progress) {
        setProgressAlpha(progress);
    }

    @Override
    public final void openRelative(String url) {
        // Shows the URL the app was asked to load next to the page's current URL, both
        // percent-decoded; the OK button uses a shared listener instance.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton("ok", UriLoadDialogListener.INSTANCE);
        builder.setMessage("Url app loaded: \n" + decodeUrl(url) + "\n\nCurrent Url: \n" + decodeUrl(getUrl()));
        builder.create().show();
    }

    /**
     * Closes the given dialog; it touches no view state, so it needs no instance.
     */
    public static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final void openUrl(String url) {
        this.appLauncher.openApp(url);
    }

    /**
     * Percent-decodes as UTF-8, for example "a%20b" becomes "a b"; if the UTF-8 charset were
     * unavailable it returns a fixed message instead of throwing.
     */
    private static String decodeUrl(String url) {
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "Error Decoding URL";
        }
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Reveal the web view once loading is far enough along
        if (progress >= 30) {
            this.presenter.callbacks.showView();
        }
        // The bar is updated on every call regardless of the threshold: 20 only moves the bar to
        // 20, while 30 or more also runs showView.
        setProgress(progress);
    }

    @Override
    public final void setProgressAlpha(float opacity) {
        if (this.progressBar != null) {
            // Cancelling first stops an earlier fade from finishing after this one and overriding
            // its target; each fade lasts 350 ms.
            this.progressBar.animate().cancel();
            this.progressBar.animate().alpha(opacity).setDuration(350).start();
        }
    }

    private void setProgress(int progress) {
        if (this.progressBar != null) {
            this.progressBar.setProgress(progress);
        }
    }

    @Override
    public final void onStarted() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showView() {
        // Undoes any hidden state set before loading.
        setVisibility(View.VISIBLE);
    }

    /**
     * Stores the listener in the presenter; this class itself only reports finished pages to the
     * presenter through onPageStarted in the client.
     */
    public void setOnPageFinishedListener(UriLoadWebFragment.Callback2 listener) {
        this.presenter.setPageLoadCallback(listener);
    }

    public void setProgressBar(ProgressBar pb) {
        this.progressBar = pb;
    }

    public void setUrlHandling(Func1<String, Boolean> handler) {
        this.urlHandler = handler;
    }

    public void setHttpErrorHandler(HttpErrorHandler handler) {
        this.httpErrorHandler = handler;
    }

    /**
     * Each callback goes through presenter.callbacks. For this class the constructor sets that to this
     * WebView.
     */
    private WebViewClient getCustomWebViewClient() {
        return new WebViewClient() {
            @Override
            public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                WebViewController controller = UriLoadWebView.this.presenter;
                // A page start fades the progress bar in through setProgressAlpha and makes it
                // visible; the bar's value itself comes from onProgressChanged.
                controller.callbacks.setLoadingProgress(100.0f);
                controller.callbacks.onStarted();
            }

            @Override
            public final void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                boolean startsBlank;
                WebViewController controller = UriLoadWebView.this.presenter;
                // Checks the oldest history entry on every resource load; it counts as blank when
                // its original URL is empty or its URL is about:blank, and a null history or entry
                // counts as not blank.
                WebBackForwardList history = controller.callbacks.copyBackForwardList();
                if (history != null) {
                    WebHistoryItem item0 = history.getItemAtIndex(0);
                    if (item0 != null) {
                        if ("".equals(item0.getOriginalUrl())) {
                            startsBlank = true;
                        } else {
                            startsBlank = "about:blank".equals(item0.getUrl());
                        }
                    } else {
                        startsBlank = false;
                    }
                } else {
                    startsBlank = false;
                }
                // Drop an empty first history entry so back navigation doesn't land on a blank page
                if (startsBlank) {
                    controller.callbacks.clearHistory();
                }
            }

            @Override
            public final void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // A finished page is reported to the presenter through its onPageStarted method,
                // with the URL that finished.
                UriLoadWebView.this.presenter.onPageStarted(url);
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String data) {
                // Returning true keeps the WebView from loading the URL itself; false lets it load
                // normally.
                return UriLoadWebView.this.urlHandler.call(data);
            }

            @TargetApi(23)
            @Override
            public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                // The version check runs this only on API 23 and up, where this overload exists;
                // the failing response's status, for example 404, is passed on.
                if (Build.VERSION.SDK_INT >= 23) {
                    super.onReceivedHttpError(webView, request, errorResponse);
                    if (UriLoadWebView.this.httpErrorHandler != null) {
                        HttpErrorHandler httpErrorHandler = UriLoadWebView.this.httpErrorHandler;
                        int statusCode = errorResponse.getStatusCode();
                        httpErrorHandler.onHttpError(statusCode);
                    }
                }
            }

            @TargetApi(23)
            @Override
            public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23 and up this overload reports load failures; the WebResourceError code
                // is a WebViewClient ERROR_ constant rather than an HTTP status, yet it goes to
                // the same handler.
                if (Build.VERSION.SDK_INT >= 23) {
                    super.onReceivedError(view, request, error);
                    if (UriLoadWebView.this.httpErrorHandler != null) {
                        HttpErrorHandler httpErrorHandler = UriLoadWebView.this.httpErrorHandler;
                        int errorCode = error.getErrorCode();
                        httpErrorHandler.onHttpError(errorCode);
                    }
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On API 23 and up the newer overload's super call can invoke this deprecated one
                // for main-frame errors, so the version check keeps such errors from reaching the
                // handler twice.
                if (Build.VERSION.SDK_INT < 23) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (UriLoadWebView.this.httpErrorHandler != null) {
                        UriLoadWebView.this.httpErrorHandler.onHttpError(errorCode);
                    }
                }
            }
        };
    }
}
