/*
 * Web screen for the NA/SA recall route. onCreate injects the URL builder from the card's static
 * component and logs the screen. onActivityCreated turns off caching, takes the recall URL from
 * the vehicle-make config, appends the VIN when one exists, and loads it with the header GSA: Y
 * through loadUrlWithHeaders.
 */
package unnamed;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class RecallWebFragment extends UriLoadWebFragment implements RecallUrlBuilder.UrlListener {

    public RecallUrlBuilder urlBuilder;

    @Override
    public final String getTitle() {
        return getString(R.string.recall_vehicle_recall_title);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_recalls);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        // Every visit fetches the page from the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        urlBuilder.listener = this;
        RecallUrlBuilder builder = urlBuilder;
        Map<String, String> headers = new HashMap<>();
        headers.put("GSA", "Y");
        // This fragment itself, set just above, so loadUrl below goes to loadUrlWithHeaders.
        RecallUrlBuilder.UrlListener listener = builder.listener;
        CountryConfigUtil.Config config = builder.countryConfig.getConfigForVehicleMake();
        String url;
        // A missing config or missing URL leaves an empty string, which is still passed to
        // loadUrl.
        if (config != null && config.vehicle_recall_url != null) {
            url = config.vehicle_recall_url;
        } else {
            url = "";
        }
        // The VIN is appended to the configured recall URL when a vehicle is present.
        if (!url.isEmpty() && builder.vehicle.isPresent()) {
            String vin = builder.vehicle.get().getVinProtected();
            if (vin != null) {
                url = url + vin;
            }
        }
        listener.loadUrl(url, headers);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected final void inject() {
        // getComponent is null until the dashboard card's onCreated has run, so this needs the
        // card to be created first.
        RecallDashboardCard.getComponent().injectFragment(this);
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> header) {
        loadUrlWithHeaders(url, header);
    }
}
