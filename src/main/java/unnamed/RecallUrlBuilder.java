/*
 * Holds the country config and vehicle Optional that RecallWebFragment reads to build the recall
 * page URL; the fragment sets itself as listener and loads the result through it.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.Map;
import com.google.common.base.Optional;

/**
 * Holds what is needed to construct the recall WebView URL.
 */
public final class RecallUrlBuilder {

    final CountryConfigUtil countryConfig;
    final Optional<Vehicle> vehicle;
    /**
     * Null until RecallWebFragment.onActivityCreated assigns itself.
     */
    UrlListener listener;

    public RecallUrlBuilder(CountryConfigUtil countryConfig, Optional<Vehicle> vehicle) {
        this.countryConfig = countryConfig;
        this.vehicle = vehicle;
    }

    public interface UrlListener {
        void loadUrl(String url, Map<String, String> headers);
    }
}
