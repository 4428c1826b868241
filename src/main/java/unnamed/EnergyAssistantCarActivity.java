package unnamed;

import android.os.Bundle;

import com.google.android.apps.auto.sdk.CarActivity;

/**
 * The energy assistant on the car's display: the phone's page in slave mode, which shows the
 * shared model of the phone's page and sends its commands there.
 */
public class EnergyAssistantCarActivity extends CarActivity implements ProjectionUIController {
    static final String PAGE_URL = EnergyAssistantActivity.PAGE_URL + "?sync=slave";

    private HybridWebViewHolder.HybridWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = HybridWebViewHolder.create(this);
        webView.setSlave(this);
        webView.loadPage(PAGE_URL);
        setContentView(webView);
    }

    @Override
    public void onDestroy() {
        webView.release();
        super.onDestroy();
    }
}
