/*
 * Chooses how to offer help from the presenter's region. In NA and SA it shows a list of the two
 * help labels, and in EU it opens the country's general account-help page.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

final class NeedHelpClickListener implements View.OnClickListener {
    private final LogonFragment logonFragment;

    NeedHelpClickListener(LogonFragment logonFragment) {
        this.logonFragment = logonFragment;
    }

    @Override public final void onClick(View view) {
        LogonPresenter logonPresenter = this.logonFragment.presenter;
        // Regions are checked in the order NA, SA, EU; any other region, or a missing EU country
        // config, leaves the tap with no effect.
        if (logonPresenter.region.isRegion(Region.NA) || logonPresenter.region.isRegion(Region.SA)) {
            logonPresenter.view.showHelpOptions(logonPresenter.helpLabels);
        } else if (logonPresenter.region.isRegion(Region.EU)) {
            CountryConfigUtil.Config configForSelectedLocale = logonPresenter.countryConfig
                    .getConfigForSelectedLocale(logonPresenter.countryConfig.getCountryCode());
            if (configForSelectedLocale != null) {
                logonPresenter.openHelpUrl(configForSelectedLocale.account_help_url);
            }
        }
    }
}
