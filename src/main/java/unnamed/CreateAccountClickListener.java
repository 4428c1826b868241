/*
 * Opens the account-registration web page when the create-account button is tapped. It takes the
 * registration URL from the country configuration for the presenter's current country code and
 * routes through the presenter's navigator.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

final class CreateAccountClickListener implements View.OnClickListener {
    private final LogonFragment logonFragment;

    CreateAccountClickListener(LogonFragment logonFragment) {
        this.logonFragment = logonFragment;
    }

    @Override public final void onClick(View view) {
        LogonPresenter logonPresenter = this.logonFragment.presenter;
        CountryConfigUtil.Config configForSelectedLocale = logonPresenter.countryConfig
                .getConfigForSelectedLocale(logonPresenter.countryConfig.getCountryCode());
        // With no configuration for the country code the tap does nothing; otherwise the
        // "logon/showCreateAccount" route, which LogonDashboardPlugin maps to WebFragment, gets
        // the URL as its arguments.
        if (configForSelectedLocale != null) {
            NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("logon/showCreateAccount");
            builder.extras = WebFragment.createArguments(configForSelectedLocale.registration_url, "");
            logonPresenter.navigator.navigate(builder.build());
        }
    }
}
