/*
 * HeaderFragment that shows a URL-loading web view with a progress bar. onViewCreated inflates the
 * container, links the progress bar to the web view and adds the close button. attachContent later
 * adds the container below the header with weight 1. Back presses step back through web history
 * until none is left.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiProgressBar;
import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;

import java.util.Map;

public abstract class UriLoadWebFragment extends HeaderFragment implements BackPressHandler {

    private static final String TAG = "baw";

    private View containerView;
    protected UriLoadWebView webView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated without a parent, so it joins the screen only when attachContent runs; webView
        // is assigned here, which is what loadUrl uses.
        containerView = LayoutInflater.from(view.getContext()).inflate(R.layout.web_view_uri_load_container, null, false);
        GeminiProgressBar progressBar = (GeminiProgressBar) containerView.findViewById(R.id.progressBar);
        webView = (UriLoadWebView) containerView.findViewById(R.id.webView);
        webView.setProgressBar(progressBar);

        setupCloseButton();
    }

    @Override
    public void attachContent() {
        // A zero height with weight 1.0 gives the container the space left in mainLayout after the
        // header.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F);
        mainLayout.addView(createContentView(), params);
    }

    @Override
    protected final View createContentView() {
        return containerView;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no history to go back to, the press is left to the host.
        return false;
    }

    protected final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    protected final void loadUrlWithHeaders(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public interface Callback2 {
        void onDone();
    }
}
